/*
 * Fills ProductStockListActivity's @Autowired field: inject asks ARouter for the
 * ProductStockService provider by class and stores it in the activity's service field.
 * createPresenter reads that field, so inject must run before the presenter is created.
 */
package com.torronia.merchantclient.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.service.ProductStockService;

public class ProductStockListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductStockListActivity substitute = (ProductStockListActivity)target;
    substitute.service = ARouter.getInstance().navigation(ProductStockService.class);
  }
}
