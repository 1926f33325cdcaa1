/*
 * Performs ARouter field injection for RetrofitClient by looking up each service interface through
 * ARouter and assigning it to the matching package-visible field. RetrofitClient's constructor
 * calls ARouter.inject(this) so these fields are set before builder() reads them.
 */
package com.ry.common.utils.network.util;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.service.BaseUrlService;
import com.ry.common.utils.network.service.NetworkService;
import com.ry.common.utils.tools.service.ToolsService;

public class RetrofitClient$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RetrofitClient, or this cast throws ClassCastException.
    RetrofitClient substitute = (RetrofitClient)target;
    substitute.networkService = ARouter.getInstance().navigation(NetworkService.class);
    substitute.mToolsService = ARouter.getInstance().navigation(ToolsService.class);
    substitute.mBaseUrlService = ARouter.getInstance().navigation(BaseUrlService.class);
  }
}
