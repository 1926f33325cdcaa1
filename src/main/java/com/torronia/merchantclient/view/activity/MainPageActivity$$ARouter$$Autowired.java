/*
 * Fills MainPageActivity's fields when ARouter injects into it. The MainPageService is fetched
 * from ARouter by type, and merchantName and merchantPhone are copied from the launching intent's
 * string extras, which are null when absent. The cast throws if target is not a MainPageActivity.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.MainPageService;

public class MainPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainPageActivity substitute = (MainPageActivity)target;
    substitute.service = ARouter.getInstance().navigation(MainPageService.class);
    substitute.merchantName = substitute.getIntent().getStringExtra("merchantName");
    substitute.merchantPhone = substitute.getIntent().getStringExtra("merchantPhone");
  }
}
