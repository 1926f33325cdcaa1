/*
 * Screen where a merchant enters a voucher code on an on-screen keypad and submits it for
 * checking. Digit and delete taps edit a StringBuffer and mirror it into an EditText. The verify
 * tap sends the code and the stored merchant id to the presenter, which is obtained from the
 * injected service. The presenter answers through verifyCodeResult: on success it forwards the
 * result as JSON to the VIP screen or the regular voucher screen, chosen by the result's flag; on
 * failure it shows an error hint.
 */
package com.torronia.merchantclient.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VerifyResultBean;
import com.torronia.merchantclient.contract.InputVerifyContract;
import com.torronia.merchantclient.presenter.InputVerifyPresenter;
import com.torronia.merchantclient.service.InputVerifyService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.tools.StringUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.SPKeyUtil;

@Route(path = PathConstant.INPUT_VERIFY_ACTIVITY)
public class InputVerifyActivity extends BaseMvpActivity<InputVerifyContract.View, InputVerifyPresenter> implements InputVerifyContract.View {
    /**
     * Set by the ARouter autowiring class, not in this file; createPresenter dereferences it.
     */
    InputVerifyService service;

    TextView tv_title;

    public void backOnClick(View view) {
        finish();
    }

    EditText et_inputCode;

    TextView tv_inputErrorHint;

    /**
     * Holds the typed code; the EditText only displays a copy of it.
     */
    StringBuffer inputcodeSB = new StringBuffer();

    /**
     * All ten digit buttons share this handler, which appends the button's trimmed label; for
     * example, "12" followed by a tap on a button labelled 7 becomes "127".
     */
    public void keyboard0OnClick(Button btn) {
        inputcodeSB.append(btn.getText().toString().trim());

        updateInputCode(inputcodeSB.toString().trim());
    }

    public void keyboardDeleteOnClick(View view) {
        // Does nothing when the buffer is empty, so no index of -1 is ever passed to deleteCharAt.
        if (StringUtil.notEmpty(inputcodeSB.toString().trim())) {
            // Only trimmed labels are appended, so the trimmed length equals the buffer length and
            // this removes the last typed character.
            inputcodeSB.deleteCharAt(inputcodeSB.toString().trim().length() - 1);
            updateInputCode(inputcodeSB.toString().trim());
        }
    }

    public void verifyOnClick(View view) {
        String code = inputcodeSB.toString().trim();
        // An empty code shows a hint toast and sends no request.
        if (StringUtil.empty(code)) {
            mToastUtils.showShort(getString(R.string.inputVerify_input_hint));
            return;
        }

        // This is the store id that LoginActivity saves under MERCHANT_ID after a successful
        // login.
        String merchantId=mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID);

        presenter.verifyCode(code,merchantId);
    }

    @Override
    protected InputVerifyPresenter createPresenter() {
        // Works only if service was injected before this callback runs.
        return service.createPresenter();
    }

    @Override
    protected void startView() {
        presenter.fetch();

        tv_title.setText(getString(R.string.inputVerify_title));
        // TYPE_NULL keeps the system keyboard closed, so input comes only from the on-screen
        // keypad.
        et_inputCode.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public void verifyCodeResult(VerifyResultBean bean) {
        // A null result is logged and the screen stays unchanged.
        if (bean == null) {
            Logger.d("验证结果：" + new Gson().toJson(bean));
            return;
        }
        if (bean.getSuccess()) {//验证成功，按客户类型跳转
            Bundle bundle = new Bundle();
            // The whole result is passed on as JSON under INTENT_PARAM_VOUCHER_DATA for the next
            // screen.
            bundle.putString(ConstantUtil.INTENT_PARAM_VOUCHER_DATA, new Gson().toJson(bean));
            String href = "";
            // equals is called on the constant, so a null flag is not a VIP match and leads to the
            // regular screen.
            if (ConstantUtil.VOUCHER_TYPE.VIP.equals(bean.getData().getFlag())) {//vip客户
                href = PathConstant.VIP_VOUCHER_VERIFY_ACTIVITY;
            } else {//普通客户
                href = PathConstant.VOUCHER_VERIFY_ACTIVITY;
            }
            ARouter.getInstance().build(href).with(bundle).navigation(this);
        } else {
            // On failure, the typed code stays in the buffer, so the user can edit it and retry.
            tv_inputErrorHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_input_verify;
    }

    private void updateInputCode(String inputcode) {
        // The cursor is placed at the end, so the display reads like the typed sequence.
        if (inputcode != null) {
            et_inputCode.setText(inputcode);
            et_inputCode.setSelection(inputcode.length());
        }
    }
}
