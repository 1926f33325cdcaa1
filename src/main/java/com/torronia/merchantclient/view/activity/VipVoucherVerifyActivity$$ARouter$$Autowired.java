/*
 * Looks up the VipVoucherVerifyService provider through ARouter and stores it in
 * VipVoucherVerifyActivity.mService. This must run before the activity's createPresenter, which
 * dereferences mService. It also fetches the serialization service into a field.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VipVoucherVerifyService;

public class VipVoucherVerifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipVoucherVerifyActivity substitute = (VipVoucherVerifyActivity)target;
    substitute.mService = ARouter.getInstance().navigation(VipVoucherVerifyService.class);
  }
}
