/*
 * Fills in a WaitOrderListFragment's dependencies through ARouter. inject casts its argument to
 * that fragment, which throws if the argument is another type. It stores the SerializationService
 * in its own field and sets the fragment's service to the provider ARouter resolves for
 * StoreOrderListFragmentService.
 */
package com.torronia.merchantclient.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.StoreOrderListFragmentService;

public class WaitOrderListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaitOrderListFragment substitute = (WaitOrderListFragment)target;
    substitute.service = ARouter.getInstance().navigation(StoreOrderListFragmentService.class);
  }
}
