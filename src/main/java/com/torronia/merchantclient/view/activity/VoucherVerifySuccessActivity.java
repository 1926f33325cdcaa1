/*
 * Shows the outcome of a voucher verification. The screen reads the card IDs, voucher number and
 * count from the launching intent, asks a presenter obtained from the injected service to load the
 * voucher details, and fills its views when updateView receives the result. mService is the only
 * route to a presenter here, so it must be injected before createPresenter or startView runs. Both
 * back paths, the system back key and the two back views, open the main page route and finish this
 * screen.
 */
package com.torronia.merchantclient.view.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VoucherVerifySuccessBean;
import com.torronia.merchantclient.contract.VoucherVerifySuccessContract;
import com.torronia.merchantclient.presenter.VoucherVerifySuccessPresenter;
import com.torronia.merchantclient.service.VoucherVerifySuccessService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.glideUtil.GlideUtil;
import com.ry.common.utils.tools.SpannableUtil;
import com.ry.common.utils.tools.StringUtil;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

@Route(path = PathConstant.VOUCHER_VERIFY_SUCCESS_ACTIVITY, extras = 2)
public class VoucherVerifySuccessActivity extends
    BaseMvpActivity<VoucherVerifySuccessContract.View, VoucherVerifySuccessPresenter>
    implements VoucherVerifySuccessContract.View {

  /**
   * Filled by ARouter injection rather than by this class, and null until then.
   */
  @Autowired
  VoucherVerifySuccessService mService;

  @BindView(R.id.tv_title)
  TextView mTitleTV;
  @BindView(R.id.voucher_verify_time)
  TextView mVerifyTimeTV;
  @BindView(R.id.tv_voucher_num)
  TextView mVoucherNumTV;
  @BindView(R.id.tv_voucher_user_phone)
  TextView mPhoneTV;
  @BindView(R.id.tv_voucher_start_time)
  TextView mVoucherStartTimeTV;
  @BindView(R.id.tv_voucher_end_time)
  TextView mVoucherEndTimeTV;
  @BindView(R.id.tv_product_name)
  TextView mProductNameTV;
  @BindView(R.id.tv_product_count)
  TextView mProductCountTV;
  @BindView(R.id.tv_product_price)
  TextView mProductPriceTV;
  @BindView(R.id.imgv_product_icon)
  ImageView mProductIconImgV;
  @BindView(R.id.tv_voucher_product_content)
  TextView mProductContentTV;
  @BindView(R.id.tv_voucher_condition_of_use)
  TextView mConditionOfUseTV;

  /**
   * Taken from the intent and shown as is, because updateView reads no voucher number from the
   * response.
   */
  String mVoucherNum;
  /**
   * Count shown on the product line. It stays 1 when the intent carries no count or no result
   * data.
   */
  int mCount = 1;

  @Override
  protected VoucherVerifySuccessPresenter createPresenter() {
    return mService.createPresenter();
  }

  @Override
  protected int setViewId() {
    return R.layout.activity_voucher_verify_success;
  }

  @Override
  protected void startView() {
    mTitleTV.setText(getString(R.string.voucher_verify_title));
    Intent intent = getIntent();
    // Without the result-data extra nothing is loaded, and the detail views keep their layout
    // defaults.
    if (intent != null && intent.hasExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_RESULT_DATA)) {
      ArrayList<String> cardIds = intent.getStringArrayListExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_RESULT_DATA);
      mVoucherNum = intent.getStringExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM);
      mCount = intent.getIntExtra(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_COUNT, 1);
      mService.createPresenter().getVoucherInfoByCardIds(cardIds,mVoucherNum);
    }
  }

  @Override
  public void onBackPressed() {
    // After the default back handling, opens the main page route and finishes, so pressing back
    // leads to the main page route.
    super.onBackPressed();
    ARouter.getInstance().build(PathConstant.MAIN_PAGE_ACTIVITY).navigation();
    finish();
  }

  @OnClick({R.id.btn_back, R.id.tv_voucher_verify_success_back})
  public void onBackClick(View view){
    ARouter.getInstance().build(PathConstant.MAIN_PAGE_ACTIVITY).navigation();
    finish();
  }

  @Override
  public void updateView(VoucherVerifySuccessBean bean) {
    // A null bean or null data leaves every view unchanged.
    if (bean == null || bean.data== null){
      return;
    }
    VoucherVerifySuccessBean.Data data = bean.data;
    mVerifyTimeTV.setText(data.time);
    mVoucherNumTV.setText(mVoucherNum);
      mPhoneTV.setText(String.format(getString(R.string.voucher_user_phone),data.information.phone));
      mVoucherStartTimeTV.setText(String.format(getString(R.string.voucher_start_time),data.information.buyTime));
    mVoucherEndTimeTV.setText(String.format(getString(R.string.voucher_end_time),data.information.endTime));
    mProductNameTV.setText(data.information.productName);
    // The count comes from the intent, not from the response.
    mProductCountTV.setText(String.format(getString(R.string.common_count),String.valueOf(mCount)));
    // The price string is parsed as a double and passed with the pattern "0.00". A non-numeric
    // string makes parseDouble throw NumberFormatException before any later views are filled.
    String priceValue = StringUtil.decimalFormat(Double.parseDouble(data.information.price),"0.00");
    mProductPriceTV.setText(String.format(getString(R.string.common_price),priceValue));
    GlideUtil.loadStringRes(mProductIconImgV,data.information.picPath, GlideUtil.defConfig());
    SpannableString productContent = SpannableUtil.changeTextStartByBoldStyle(String.format(getString(R.string.voucher_product_content),data.information.introduce), 5);
    mProductContentTV.setText(productContent);
    SpannableString conditionOfUse = SpannableUtil.changeTextStartByBoldStyle(String.format(getString(R.string.voucher_condition_of_use),data.information.useConditions), 5);
    mConditionOfUseTV.setText(conditionOfUse);
  }
}
