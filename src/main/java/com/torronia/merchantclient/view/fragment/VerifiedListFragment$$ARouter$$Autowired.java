/*
 * Fills in a VerifiedListFragment's dependencies through ARouter. inject casts its argument to
 * that fragment, which throws if the argument is another type. It stores the SerializationService
 * in its own field and sets the fragment's service to the provider ARouter resolves for
 * VerifiedListFragmentService.
 */
package com.torronia.merchantclient.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.VerifiedListFragmentService;

public class VerifiedListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifiedListFragment substitute = (VerifiedListFragment)target;
    substitute.service = ARouter.getInstance().navigation(VerifiedListFragmentService.class);
  }
}
