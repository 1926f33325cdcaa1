/*
 * Sets the service field on a FinishedOrderListFragment passed to inject by looking up
 * StoreOrderListFragmentService through the ARouter instance; a SerializationService is also
 * looked up and kept in a private field.
 */
package com.torronia.merchantclient.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.StoreOrderListFragmentService;

public class FinishedOrderListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires a FinishedOrderListFragment; any other target throws ClassCastException.
    FinishedOrderListFragment substitute = (FinishedOrderListFragment)target;
    substitute.service = ARouter.getInstance().navigation(StoreOrderListFragmentService.class);
  }
}
