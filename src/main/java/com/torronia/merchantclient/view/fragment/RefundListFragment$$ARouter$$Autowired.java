/*
 * ARouter calls inject() with a RefundListFragment, and it fills the fragment's service field with
 * the VerifiedListFragmentService implementation found through ARouter's navigation lookup. A
 * target of any other type fails the cast with a ClassCastException.
 */
package com.torronia.merchantclient.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VerifiedListFragmentService;

public class RefundListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundListFragment substitute = (RefundListFragment)target;
    substitute.service = ARouter.getInstance().navigation(VerifiedListFragmentService.class);
  }
}
