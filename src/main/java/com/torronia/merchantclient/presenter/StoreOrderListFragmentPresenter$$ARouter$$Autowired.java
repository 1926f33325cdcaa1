/*
 * Sets the service field of a StoreOrderListFragmentPresenter by asking the ARouter instance for a
 * StoreOrderListFragmentService. The target must be that presenter type, or the cast throws
 * ClassCastException. The SerializationService is fetched into this class's own field.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.StoreOrderListFragmentService;

public class StoreOrderListFragmentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreOrderListFragmentPresenter substitute = (StoreOrderListFragmentPresenter)target;
    substitute.service = ARouter.getInstance().navigation(StoreOrderListFragmentService.class);
  }
}
