/*
 * Injects two ARouter providers into a LoginActivity: the login service, which supplies its
 * presenter, and the base-url service, which is used to build the privacy page address. Both must
 * be set before the activity calls createPresenter or opens the privacy page.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.LoginService;
import com.ry.common.utils.network.service.BaseUrlService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // Direct field writes, so these fields must stay visible to this class.
    substitute.mLoginService = ARouter.getInstance().navigation(LoginService.class);
    substitute.mBaseUrlService = ARouter.getInstance().navigation(BaseUrlService.class);
  }
}
