/*
 * Injects dependencies into a VipVerifiedListActivity: inject casts the target and sets its
 * package-private service field from ARouter's navigation lookup of VipVerifiedListService, which
 * the activity's createPresenter then uses to build its presenter.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VipVerifiedListService;

public class VipVerifiedListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipVerifiedListActivity substitute = (VipVerifiedListActivity)target;
    substitute.service = ARouter.getInstance().navigation(VipVerifiedListService.class);
  }
}
