/*
 * Looks up the VipVoucherVerifyDetailService provider through ARouter and stores it in
 * VipVoucherVerifyDetailActivity.mService. Both createPresenter and startView dereference that
 * field, so this must run first. It also fetches the serialization service into a field.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VipVoucherVerifyDetailService;

public class VipVoucherVerifyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipVoucherVerifyDetailActivity substitute = (VipVoucherVerifyDetailActivity)target;
    substitute.mService = ARouter.getInstance().navigation(VipVoucherVerifyDetailService.class);
  }
}
