/*
 * ARouter provider contract giving access to the StoreOrderListFragmentPresenter and the
 * StoreOrderListFragmentModel by interface type.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.StoreOrderListFragmentModel;
import com.torronia.merchantclient.presenter.StoreOrderListFragmentPresenter;

public interface StoreOrderListFragmentService extends IProvider{
   StoreOrderListFragmentPresenter createPresenter();
   StoreOrderListFragmentModel createModel();
}
