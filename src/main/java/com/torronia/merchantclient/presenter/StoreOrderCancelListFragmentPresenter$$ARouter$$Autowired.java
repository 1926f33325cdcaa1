/*
 * Fills StoreOrderCancelListFragmentPresenter's service field with the
 * StoreOrderListFragmentService registered in ARouter. inject casts its argument to
 * StoreOrderCancelListFragmentPresenter, so passing any other object throws ClassCastException.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.StoreOrderListFragmentService;

public class StoreOrderCancelListFragmentPresenter$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreOrderCancelListFragmentPresenter substitute = (StoreOrderCancelListFragmentPresenter)target;
    substitute.service = ARouter.getInstance().navigation(StoreOrderListFragmentService.class);
  }
}
