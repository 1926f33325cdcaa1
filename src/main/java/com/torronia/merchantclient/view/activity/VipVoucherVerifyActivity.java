/*
 * Shows one VIP voucher decoded from a JSON intent extra and lets the merchant confirm its
 * redemption. startView parses the extra into mData and hands its data to updateView, which fills
 * the labels and records the voucher status. Tapping the main button runs showVerifyVoucherDialog.
 * For a usable voucher it builds a confirmation dialog once, and on confirm it passes the card
 * number to the presenter's verifyVoucher; for any other status it just closes the screen.
 * dismissDialog closes that dialog and the activity.
 */
package com.torronia.merchantclient.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VerifyResultBean;
import com.torronia.merchantclient.contract.VipVoucherVerifyContract;
import com.torronia.merchantclient.presenter.VipVoucherVerifyPresenter;
import com.torronia.merchantclient.service.VipVoucherVerifyService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.glideUtil.GlideUtil;
import com.ry.common.utils.tools.DisplayUtil;
import com.ry.common.utils.tools.StringUtil;
import com.ry.common.utils.widget.AlertDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

/**
 * VIP权益卡核销
 */
@Route(path = PathConstant.VIP_VOUCHER_VERIFY_ACTIVITY)
public class VipVoucherVerifyActivity extends BaseMvpActivity<VipVoucherVerifyContract.View, VipVoucherVerifyPresenter> implements VipVoucherVerifyContract.View {

    TextView mTitleTV;

    TextView mStatusTV;
    TextView mVoucherNumTV;
    TextView mUserPhoneTV;
    TextView mProductNameTV;
    TextView mVoucherEndTimeTV;

    ImageView mProductIconImgV;
    TextView mProductContentTV;

    TextView btn_verify;

    TextView mVoucherStartTimeTV;

    /**
     * Built on the first tap of a usable voucher and reused on later taps, so its views are filled
     * and its listeners set only once.
     */
    private AlertDialog mVerifyConfirmDialog;

    /**
     * Set by the ARouter injector; createPresenter relies on it being non-null.
     */
    VipVoucherVerifyService mService;

    /**
     * Holds the parsed extra. The dialog texts and the card number sent for verification are read
     * from it, so it must be set before the dialog opens.
     */
    private VerifyResultBean mData;
    /**
     * Null (no voucher) until updateView sets it. showVerifyVoucherDialog reads this value, so
     * anything but "0" (usable), null included, counts as not usable.
     */
    private String status;

    @Override
    protected void startView() {
        mTitleTV.setText(getString(R.string.voucher_verify_title));

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(ConstantUtil.INTENT_PARAM_VOUCHER_DATA)){
            String voucherData = intent.getStringExtra(ConstantUtil.INTENT_PARAM_VOUCHER_DATA);
            if (StringUtil.notEmpty(voucherData)) {
                // If the extra is not valid JSON for VerifyResultBean, Gson throws here and
                // startView fails.
                mData = new Gson().fromJson(voucherData, VerifyResultBean.class);
                updateView(mData.getData());
            }
        }

    }

    @Override
    protected VipVoucherVerifyPresenter createPresenter() {
        return mService.createPresenter();
    }

    @Override
    public void updateView(VerifyResultBean.DataBean dataBean) {
        if (StringUtil.notEmpty(dataBean)){

            // Stays empty when the status matches none of the three known values, which leaves the
            // status label blank.
            String statusStr = "";
            status = dataBean.getIsUse();
            if (ConstantUtil.VOUCHER_STATUS.AVAILABLE.equals(status)){
                statusStr = getString(R.string.voucher_enable);
            }else if (ConstantUtil.VOUCHER_STATUS.USED.equals(status)){
                statusStr = getString(R.string.voucher_used);
            }else if (ConstantUtil.VOUCHER_STATUS.EXPIRED.equals(status)){
                statusStr = getString(R.string.voucher_unable);
            }
            // Any non-usable status relabels the button as back, because the click handler
            // finishes the screen in that case instead of opening the dialog.
            if (!ConstantUtil.VOUCHER_STATUS.AVAILABLE.equals(status)){
                btn_verify.setText(getText(R.string.btn_back));
            }
            mStatusTV.setText(statusStr);
            mVoucherNumTV.setText(dataBean.getCardNo());
            mUserPhoneTV.setText(String.format(getString(R.string.vip_voucher_user_phone), dataBean.getPhone()));
            mVoucherStartTimeTV.setText(String.format(getString(R.string.vip_voucher_get_time), dataBean.getBuyTime()));

            mProductNameTV.setText(dataBean.getProductName());
            mVoucherEndTimeTV.setText(String.format(getString(R.string.voucher_end_time), dataBean.getEndTime()));

            GlideUtil.loadStringRes(mProductIconImgV, dataBean.getPicPath(), GlideUtil.defConfig());
            mProductContentTV.setText(dataBean.getLevelRightsContent());
        }

    }

    public void showVerifyVoucherDialog(View view){
        // Checked first so that a used, expired or null status never reaches the confirmation
        // dialog or the verify request.
        if (!ConstantUtil.VOUCHER_STATUS.AVAILABLE.equals(status)){
            finish();
            return;
        }
        if (null == mVerifyConfirmDialog) {
            View layout = LayoutInflater.from(this).inflate(R.layout.vip_voucher_verify_dialog_layout, null);
            mVerifyConfirmDialog = new AlertDialog(this, layout);
            // The window width is converted from pixels to dip and 80% of it is taken, truncated
            // by the int cast. For example, a 360 dip window gives 288, and 411 gives 328 (from
            // 328.8).
            int windowWidth = DisplayUtil.px2dip(this, DisplayUtil.getWindowWidth(this));
            int realWidth = (int) (windowWidth * 0.80);
            mVerifyConfirmDialog.setDialogWight(realWidth);
            mVerifyConfirmDialog.customBuilder();
            mVerifyConfirmDialog.setCanceledOnTouchOutside(false);

            ((TextView)layout.findViewById(R.id.tv_dialog_voucher_num)).setText(mData.getData().getCardNo());
            ((TextView)layout.findViewById(R.id.tv_dialog_voucher_user_phone)).setText(String.format(getString(R.string.vip_voucher_user_phone), mData.getData().getPhone()));
            ((TextView)layout.findViewById(R.id.tv_dialog_voucher_start_time)).setText(String.format(getString(R.string.vip_voucher_get_time), mData.getData().getBuyTime()));
            ((TextView)layout.findViewById(R.id.tv_dialog_voucher_end_time)).setText(String.format(getString(R.string.voucher_end_time), mData.getData().getEndTime()));

            layout.findViewById(R.id.tv_dialog_voucher_verify_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVerifyConfirmDialog != null && mVerifyConfirmDialog.isShowing()) {
                        mVerifyConfirmDialog.dismiss();
                    }
                }
            });

            layout.findViewById(R.id.tv_dialog_voucher_verify_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaves the dialog open; closing it and the activity is done by
                    // dismissDialog, the contract callback.
                    presenter.verifyVoucher(mData.getData().getCardNo());
                }
            });
        }
        // Skips showing while the activity is finishing, since the dialog needs a live window, and
        // skips a second show while it is already up.
        if (null != mVerifyConfirmDialog && !this.isFinishing() && !mVerifyConfirmDialog.isShowing()) {
            mVerifyConfirmDialog.show();
        }

    }

    @Override
    public void dismissDialog() {
        if (mVerifyConfirmDialog != null && mVerifyConfirmDialog.isShowing()){
            mVerifyConfirmDialog.dismiss();
        }
        // Finishes even when the dialog was never shown, so this call always leaves the screen.
        finish();
    }

    public void onBackClick(View view){
        finish();
    }


    @Override
    protected int setViewId() {
        return R.layout.activity_vip_voucher_verify;
    }
}
