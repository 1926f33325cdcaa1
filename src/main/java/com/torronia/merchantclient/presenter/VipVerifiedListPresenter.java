/*
 * Drives the VIP voucher verified list with one-based paging. fetch fixes the page size and store
 * id in a shared params map. refreshList loads page 1 and replaces the rows, while loadList asks
 * for the next page and appends it. Here currentPage holds the last page received, so the next
 * request is currentPage + 1, and totalPage is refreshed from each response. Tapping a row opens
 * the VIP voucher detail screen with that row's card number.
 */
package com.torronia.merchantclient.presenter;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.bean.VipVoucherVerifiedListBean;
import com.torronia.merchantclient.contract.VipVerifiedListContract;
import com.torronia.merchantclient.service.VipVerifiedListService;
import com.ry.common.utils.base.BasePresenter;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * vip券列表Fragment
 */
public class VipVerifiedListPresenter extends BasePresenter<VipVerifiedListContract.View>
        implements VipVerifiedListContract.Presenter {

    @Autowired
    VipVerifiedListService service;

    private int currentPage = 1;
    /**
     * Sent as pageSize; it is set once in fetch.
     */
    private String pageNum = "10";
    private int totalPage = 1;
    private Map<String, Object> params = new HashMap<>();
    /**
     * Rows shown so far; item clicks index into this list.
     */
    private List<VipVoucherVerifiedListBean.VoucherInfo> listData = new ArrayList<>();


    @Override
    public void fetch() {
        // These keys are put only here; refreshList and loadList overwrite just page and phone, so
        // fetch has to run first.
        params.put("pageSize", pageNum);
        params.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        refreshList();
    }

    /**
     * fetch the value
     */
    @Override
    public void refreshList() {
        // Keeping totalPage at 1 during a refresh makes loadList stop (1 + 1 > 1) until the
        // response sets the real count.
        currentPage = 1;
        totalPage = 1;
        params.put("page", String.valueOf(1));
        params.put("phone", getView().getSearchWord());
        service.createModel().loadVerifiedList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VipVoucherVerifiedListBean>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                getView().showEmptyView();
            }

            @Override
            public void onErrorData(int code, String msg) {
                super.onErrorData(code, msg);
                getView().showEmptyView();

            }

            @Override
            public void onSuccess(VipVoucherVerifiedListBean result) {
                VipVoucherVerifiedListBean.Data data = result.getData();
                // Unlike loadList, success here leaves currentPage at 1, which is the page just
                // shown.
                if (data != null && data.getList() != null) {
                    totalPage = data.getTotalPage();
                    if (listData != null) {
                        listData.clear();
                        listData.addAll(data.getList());
                        getView().refreshList(listData);
                    } else getView().showEmptyView();
                } else getView().showEmptyView();
            }
        });
    }

    /**
     * load the value
     */
    @Override
    public void loadList() {
        // With totalPage 3, pages 2 and 3 load and raise currentPage to 3; then 3 + 1 > 3 marks no
        // more without a request.
        if (currentPage + 1 > totalPage) {
            if (getView().getRyView() != null) {
                getView().getRyView().setNoMore(true);
            }
            return;
        }
        // currentPage advances only when the page arrives, so a failed page is asked for again.
        params.put("page", String.valueOf(currentPage + 1));
        // The search word is read again for each page, so editing it without a refresh changes the
        // filter for later pages.
        params.put("phone", getView().getSearchWord());
        service.createModel().loadVerifiedList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VipVoucherVerifiedListBean>() {
            // A failed page ends the loading and keeps the rows already shown.
            @Override
            public void onError(String msg) {
                super.onError(msg);
                getView().getRyView().completeLoad();
            }

            @Override
            public void onErrorData(int code, String msg) {
                super.onErrorData(code, msg);
                getView().getRyView().completeLoad();
            }

            @Override
            public void onSuccess(VipVoucherVerifiedListBean result) {
                VipVoucherVerifiedListBean.Data data = result.getData();
                if (data != null && data.getList() != null) {
                    totalPage = data.getTotalPage();
                    if (listData != null) {
                        // currentPage is raised before the rows are appended, but both happen only
                        // when data and its list are non-null.
                        currentPage++;
                        listData.addAll(data.getList());
                        getView().loadList(listData);
                    } else getView().showEmptyView();
                } else getView().showEmptyView();
            }
        });
    }

    /**
     * click item event
     *
     * @param position clicked position
     */
    @Override
    public void responseItemClick(int position) {
        // position must be below listData.size(), or get throws.
        Logger.d("position= " + position + " size=" + listData.size());
        Bundle bundle = new Bundle();
        // The card number travels under the verify-number key, the same key the verify presenter
        // uses to open its success screen.
        bundle.putString(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM, listData.get(position).getCardNo());
        ARouter.getInstance()
                .build(PathConstant.VIP_VOUCHER_VERIFY_DETAIL_ACTIVITY)
                .with(bundle)
                .navigation();
    }

    /**
     * check phone is valid
     *
     * @param phone phone
     * @return whether the phone is valid
     */
    @Override
    public boolean phoneCheck(String phone) {
        if (StringUtil.empty(phone)) {
            return false;
        }
        // True only for a non-empty string that StringUtil.isNumeric accepts and that has exactly
        // 11 characters.
        if (StringUtil.isNumeric(phone)&&phone.length()==11){
            return true;
        }
        return false;
    }
}
