/*
 * Sets the service field of a StoreOrderFinishedFragmentPresenter by asking the ARouter instance
 * for a StoreOrderListFragmentService. The target must be that presenter type, or the cast throws
 * ClassCastException. The SerializationService is looked up into this class's own field.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.StoreOrderListFragmentService;

public class StoreOrderFinishedFragmentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreOrderFinishedFragmentPresenter substitute = (StoreOrderFinishedFragmentPresenter)target;
    substitute.service = ARouter.getInstance().navigation(StoreOrderListFragmentService.class);
  }
}
