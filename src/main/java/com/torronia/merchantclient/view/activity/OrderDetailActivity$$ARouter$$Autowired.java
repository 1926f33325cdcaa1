/*
 * Sets OrderDetailActivity's mService from ARouter by type when injection runs. The order id is
 * not injected here; startView reads it from the intent. The cast throws for any other target
 * type.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.OrderDetailService;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.mService = ARouter.getInstance().navigation(OrderDetailService.class);
  }
}
