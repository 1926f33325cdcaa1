/*
 * Fills VoucherVerifyDetailActivity's mService with the VoucherVerifyDetailService implementation
 * that ARouter finds by class. createPresenter and startView both dereference mService, so inject
 * has to run before them. SerializationService is fetched into this class's own field.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VoucherVerifyDetailService;

public class VoucherVerifyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoucherVerifyDetailActivity substitute = (VoucherVerifyDetailActivity)target;
    substitute.mService = ARouter.getInstance().navigation(VoucherVerifyDetailService.class);
  }
}
