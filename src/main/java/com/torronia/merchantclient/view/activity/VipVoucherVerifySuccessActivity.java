/*
 * Shows a VIP voucher after its redemption, loaded by the verify number passed in the intent.
 * startView requests the voucher through a presenter from mService, and loadVipVoucherInfo, the
 * shared detail contract's callback, fills the labels. Both the system back key and the back
 * button open the main page and finish this screen.
 */
package com.torronia.merchantclient.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VipVoucherDetailsBean;
import com.torronia.merchantclient.contract.VipVoucherVerifyDetailContract;
import com.torronia.merchantclient.presenter.VipVoucherVerifyDetailPresenter;
import com.torronia.merchantclient.service.VipVoucherVerifyDetailService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.glideUtil.GlideUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

/**
 * 会员券核销成功
 */
@Route(path = PathConstant.VIP_VOUCHER_VERIFY_SUCCESS_ACTIVITY, extras = 2)
public class VipVoucherVerifySuccessActivity extends BaseMvpActivity<VipVoucherVerifyDetailContract.View, VipVoucherVerifyDetailPresenter> implements VipVoucherVerifyDetailContract.View {

    /**
     * Verify number from the intent; stays null when the extra is absent.
     */
    String voucherNo;

    TextView mTitleTV;

    TextView mVoucherNumTV;
    TextView mVerifyTimeTV;
    TextView mPhoneTV;
    TextView mVoucherStartTimeTV;
    TextView mVoucherEndTimeTV;

    ImageView mProductIconImgV;
    TextView mProductNameTV;
    TextView mRightsTV;

    VipVoucherVerifyDetailService mService;


    @Override
    protected VipVoucherVerifyDetailPresenter createPresenter() {
        return mService.createPresenter();
    }

    @Override
    protected void startView() {
        mTitleTV.setText(getString(R.string.voucher_verify_title));

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM)){
            voucherNo = intent.getStringExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM);
            // Requests through a new presenter from mService rather than the one the base class
            // created.
            mService.createPresenter().requestVipVoucherInfo(voucherNo);
        }


    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity. The main page is opened after
        // it, so back lands there instead of on an earlier screen.
        super.onBackPressed();
        ARouter.getInstance().build(PathConstant.MAIN_PAGE_ACTIVITY).navigation();
        finish();
    }

    public void onBackClick(View view) {
        // Same exit as the back key, but without the default back handling.
        ARouter.getInstance().build(PathConstant.MAIN_PAGE_ACTIVITY).navigation();
        finish();
    }

    @Override
    public void loadVipVoucherInfo(VipVoucherDetailsBean detailsBean) {
        // A null bean or missing data leaves the layout values in place.
        if (detailsBean == null || detailsBean.getData() == null){
            return;
        }
        VipVoucherDetailsBean.Info info = detailsBean.getData();

        // The use time is set without a format pattern and the card number is set unmasked, unlike
        // on the detail screen.
        mVerifyTimeTV.setText(info.getUseTime());
        mVoucherNumTV.setText(info.getCardNo());
        mPhoneTV.setText(String.format(getString(R.string.voucher_user_phone), info.getUserPhone()));
        mVoucherStartTimeTV.setText(String.format(getString(R.string.vip_voucher_get_time), info.getGetTime()));
        mVoucherEndTimeTV.setText(String.format(getString(R.string.voucher_end_time), info.getEndTime()));

        mProductNameTV.setText(info.getUserLevelRightsName());
        GlideUtil.loadStringRes(mProductIconImgV, info.getUserLevelRightsImg(), GlideUtil.defConfig());
        mRightsTV.setText(info.getLevelRightsContent());
    }


    @Override
    protected int setViewId() {
        return R.layout.activity_vip_voucher_verify_success;
    }
}
