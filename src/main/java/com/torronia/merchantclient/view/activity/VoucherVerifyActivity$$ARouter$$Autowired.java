/*
 * Fills VoucherVerifyActivity's mService with the VoucherVerifyService implementation that ARouter
 * finds by class. inject must run before the activity's createPresenter, which dereferences
 * mService. It also fetches ARouter's SerializationService into its own field.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VoucherVerifyService;

public class VoucherVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoucherVerifyActivity substitute = (VoucherVerifyActivity)target;
    substitute.mService = ARouter.getInstance().navigation(VoucherVerifyService.class);
  }
}
