/*
 * ARouter provider contract that returns the VerifiedListFragmentPresenter and the
 * VerifiedListFragmentModel used by the verified list screen.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.VerifiedListFragmentModel;
import com.torronia.merchantclient.presenter.VerifiedListFragmentPresenter;

public interface VerifiedListFragmentService extends IProvider {
    VerifiedListFragmentPresenter createPresenter();
    VerifiedListFragmentModel createModel();
}
