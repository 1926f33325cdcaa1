/*
 * Fills MerApplication's router-injected fields. ARouter's inject call on a MerApplication reaches
 * this class, which looks up ToolsService through the router and stores it in the target's
 * package-private toolsService field.
 */
package com.torronia.merchantclient.application;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.tools.service.ToolsService;

public class MerApplication$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a MerApplication.
    MerApplication substitute = (MerApplication)target;
    substitute.toolsService = ARouter.getInstance().navigation(ToolsService.class);
  }
}
