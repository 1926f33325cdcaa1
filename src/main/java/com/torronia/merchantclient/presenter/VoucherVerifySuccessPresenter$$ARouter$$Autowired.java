/*
 * Gives a VoucherVerifySuccessPresenter its mService by resolving the VoucherVerifySuccessService
 * provider through ARouter. Passing any other target type makes the cast throw. The
 * SerializationService is looked up as well.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VoucherVerifySuccessService;

public class VoucherVerifySuccessPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoucherVerifySuccessPresenter substitute = (VoucherVerifySuccessPresenter)target;
    substitute.mService = ARouter.getInstance().navigation(VoucherVerifySuccessService.class);
  }
}
