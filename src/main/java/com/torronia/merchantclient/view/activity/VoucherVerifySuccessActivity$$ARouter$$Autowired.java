/*
 * Fills the activity's mService field by asking ARouter for a VoucherVerifySuccessService by type.
 * It must run before the activity uses mService, and the cast throws ClassCastException if target
 * is any other kind of object.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VoucherVerifySuccessService;

public class VoucherVerifySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoucherVerifySuccessActivity substitute = (VoucherVerifySuccessActivity)target;
    substitute.mService = ARouter.getInstance().navigation(VoucherVerifySuccessService.class);
  }
}
