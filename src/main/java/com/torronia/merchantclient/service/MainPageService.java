/*
 * ARouter provider contract supplying the MainPagePresenter and the MainPageModel.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.MainPageModel;
import com.torronia.merchantclient.presenter.MainPagePresenter;

public interface MainPageService extends IProvider {
    MainPagePresenter createPresenter();
    MainPageModel createModel();
}
