/*
 * Fills a VoucherVerifyDetailPresenter's mService through ARouter by asking the router for the
 * VoucherVerifyDetailService provider. The target must be a VoucherVerifyDetailPresenter or the
 * cast throws ClassCastException. The SerializationService is fetched first, on every inject.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VoucherVerifyDetailService;

public class VoucherVerifyDetailPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoucherVerifyDetailPresenter substitute = (VoucherVerifyDetailPresenter)target;
    substitute.mService = ARouter.getInstance().navigation(VoucherVerifyDetailService.class);
  }
}
