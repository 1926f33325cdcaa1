/*
 * ARouter injector for BaseUrlServiceImpl. inject looks up the ToolsService provider through
 * ARouter navigation and assigns it to the target's package-private field.
 */
package com.ry.common.utils.network.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.tools.service.ToolsService;

public class BaseUrlServiceImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a BaseUrlServiceImpl.
    BaseUrlServiceImpl substitute = (BaseUrlServiceImpl)target;
    substitute.mToolsService = ARouter.getInstance().navigation(ToolsService.class);
  }
}
