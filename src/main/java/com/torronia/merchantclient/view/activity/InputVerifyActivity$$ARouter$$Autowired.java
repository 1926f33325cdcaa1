/*
 * Fills InputVerifyActivity's service field with the InputVerifyService provider, which ARouter
 * looks up by its interface. This must happen before the activity's createPresenter runs, because
 * that method calls the service.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.InputVerifyService;

public class InputVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InputVerifyActivity substitute = (InputVerifyActivity)target;
    // A direct field write, so service must not be private in the activity.
    substitute.service = ARouter.getInstance().navigation(InputVerifyService.class);
  }
}
