/*
 * Loads the merchant's profile for the store id kept in shared preferences and passes it to the
 * view. A null result shows a short toast instead of reaching the view. Both error callbacks are
 * left to the base handler, and the request is bound to the view's lifecycle.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.bean.MerchantInfo;
import com.torronia.merchantclient.contract.MainPageContract;
import com.torronia.merchantclient.service.MainPageService;
import com.ry.common.utils.base.BasePresenter;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class MainPagePresenter extends BasePresenter<MainPageContract.View> implements
                                                                          MainPageContract.Presenter {
    @Autowired
    MainPageService service;

    @Override
    public void getMerchantInfo() {
        Map<String, Object> map = new HashMap<>();
        // The store id is not passed in but read from preferences under the MERCHANT_ID key, so
        // the request depends on that value having been saved earlier.
        map.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        service.createModel().getMerchantInfo(map, getView().bindToLifecycle(), new
                NetWorkRequestHandle<MerchantInfo>() {

                    @Override
                    public void onSuccess(MerchantInfo merchantInfo) {
                        // This check keeps loadMerchantInfo from ever receiving null; the user
                        // sees a toast instead.
                        if(merchantInfo!=null) {
                            getView().loadMerchantInfo(merchantInfo);
                        }else{
                            mToastUtils.showShort("\u83b7\u53d6\u5546\u6237\u6570\u636e\u5931\u8d25\uff01");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // Both failure callbacks only defer to the base handler, so
                        // loadMerchantInfo is not called when the request fails.
                        super.onError(msg);
                    }

                    @Override
                    public void onErrorData(int code, String msg) {
                        super.onErrorData(code, msg);
                    }
                });
    }

    @Override
    public void fetch() {

    }
}
