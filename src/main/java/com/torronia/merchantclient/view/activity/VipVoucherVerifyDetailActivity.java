/*
 * Shows the redemption details of one VIP voucher, identified by a verify number passed in the
 * intent. startView sends that number to a presenter's requestVipVoucherInfo, and
 * loadVipVoucherInfo, the contract callback, fills the labels from the returned info. The status
 * text is picked from a string array by getStatusDescription, and the card number is masked before
 * display.
 */
package com.torronia.merchantclient.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VipVoucherDetailsBean;
import com.torronia.merchantclient.contract.VipVoucherVerifyDetailContract;
import com.torronia.merchantclient.presenter.VipVoucherVerifyDetailPresenter;
import com.torronia.merchantclient.service.VipVoucherVerifyDetailService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.glideUtil.GlideUtil;
import com.ry.common.utils.tools.StringUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

/**
 * 会员券核销详情
 */
@Route(path = PathConstant.VIP_VOUCHER_VERIFY_DETAIL_ACTIVITY, extras = 2)
public class VipVoucherVerifyDetailActivity extends BaseMvpActivity<VipVoucherVerifyDetailContract.View, VipVoucherVerifyDetailPresenter> implements VipVoucherVerifyDetailContract.View {

    TextView mTitleTV;

    TextView mVoucherStatusTV;
    TextView mPhoneTV;
    TextView mStartTimeTV;
    TextView mEndTimeTV;
    TextView mProductNameTV;
    TextView mVipRightsTV;

    ImageView mProductImgV;
    TextView tv_voucherNo;
    TextView tv_voucherStatus;
    TextView tv_voucherVerifyTime;

    /**
     * Injected through ARouter; it supplies presenters both to the base class and to the request
     * made in startView.
     */
    VipVoucherVerifyDetailService mService;

    /**
     * Last text from getStatusDescription, shown in both status labels.
     */
    private String statusDesc;

    @Override
    protected VipVoucherVerifyDetailPresenter createPresenter() {
        return mService.createPresenter();
    }

    @Override
    protected void startView() {
        mTitleTV.setText(getString(R.string.voucher_verify_detail_title));

        Intent intent = getIntent();
        // Without the extra, no request is made and the labels keep their layout values.
        if (intent != null && intent.hasExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM)){
            String voucherVerifyNum = intent.getStringExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM);
            // The request goes through a new presenter from mService rather than the one the base
            // class created.
            mService.createPresenter().requestVipVoucherInfo(voucherVerifyNum);
        }

    }

    public void onBackClick(View view){
        finish();
    }

    @Override
    public void loadVipVoucherInfo(VipVoucherDetailsBean detailsBean) {
        // A null bean or one without data leaves the screen as it is.
        if (detailsBean == null || detailsBean.getData() == null){
            return;
        }
        // From here info is non-null, so only its individual fields can be null.
        VipVoucherDetailsBean.Info info = detailsBean.getData();
        statusDesc = getStatusDescription(info.getStatus());
        if (statusDesc != null) {
            mVoucherStatusTV.setText(statusDesc);
            tv_voucherStatus.setText(statusDesc);
        }
        mPhoneTV.setText(String.format(getString(R.string.voucher_user_phone), info.getUserPhone()));
        mStartTimeTV.setText(String.format(getString(R.string.vip_voucher_get_time), info.getGetTime()));
        mEndTimeTV.setText(String.format(getString(R.string.voucher_end_time), info.getEndTime()));

        GlideUtil.loadStringRes(mProductImgV, info.getUserLevelRightsImg(), GlideUtil.defConfig());
        mProductNameTV.setText(info.getUserLevelRightsName());

        // mask the middle of the card number, keeping the first 4 and last 2 characters
        String voucherNumber = info.getCardNo();
        // An empty number or one shorter than six characters is shown as it is. Example:
        // ABCDEFGHIJ becomes ABCD****IJ, and a six-character ABCDEF becomes ABCD****EF, which is
        // longer than the input.
        if (StringUtil.notEmpty(voucherNumber) && voucherNumber.length() >= 6){
            int length = voucherNumber.length();
            String masked = voucherNumber.substring(0, 4);
            masked += "****";
            masked += voucherNumber.substring(length-2, length);
            voucherNumber = masked;
        }
        // Null or short numbers reach this line unmasked.
        tv_voucherNo.setText(voucherNumber);
        tv_voucherVerifyTime.setText(String.format(getString(R.string.voucher_verify_time), info.getUseTime()));
        mVipRightsTV.setText(info.getLevelRightsContent());
    }

    /**
     * Returns index 0 for usable, 1 for used, and 2 for every other value, null included. The
     * array therefore needs at least three entries, or this throws ArrayIndexOutOfBoundsException.
     */
    private String getStatusDescription(String status) {
        String[] stringArray = getResources().getStringArray(R.array.vip_verify_status_description);
        if (ConstantUtil.VOUCHER_STATUS.AVAILABLE.equals(status)){
            return stringArray[0];
        }else if (ConstantUtil.VOUCHER_STATUS.USED.equals(status)){
            return stringArray[1];
        }else {
            return stringArray[2];
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_vip_voucher_verify_detail;
    }
}
