/*
 * Fills a VoucherVerifyPresenter's mService by looking up the VoucherVerifyService provider
 * through ARouter. The target must be a VoucherVerifyPresenter or the cast fails. The
 * SerializationService lookup runs on each call.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VoucherVerifyService;

public class VoucherVerifyPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoucherVerifyPresenter substitute = (VoucherVerifyPresenter)target;
    substitute.mService = ARouter.getInstance().navigation(VoucherVerifyService.class);
  }
}
