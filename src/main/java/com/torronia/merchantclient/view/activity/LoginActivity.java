/*
 * Login screen. It reads the account and password fields, requires both to be non-empty and the
 * privacy switch to be on, then asks the presenter to log in. The remember-password switch is
 * backed by a stored boolean that startView uses to prefill the password. On success, loginResult
 * saves the account, the store id and, depending on that switch, the password, then opens the main
 * page with the store's name and phone. The presenter comes from the injected LoginService, and
 * the privacy page host comes from BaseUrlService.
 */
package com.torronia.merchantclient.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.LoginBean;
import com.torronia.merchantclient.common.JPushUtils;
import com.torronia.merchantclient.contract.LoginContract;
import com.torronia.merchantclient.presenter.LoginPresenter;
import com.torronia.merchantclient.service.LoginService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.network.service.BaseUrlService;
import com.ry.common.utils.tools.StringUtil;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

@Route(path = PathConstant.LOGIN_ACTIVITY)
public class LoginActivity extends BaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    LoginService mLoginService;

    BaseUrlService mBaseUrlService;

    TextView btn_login;

    public void loginClick(View view) {
        // checkInput also copies the trimmed field values into account and password, so the values
        // sent here are the same ones loginResult saves later.
        if (checkInput()) {
            presenter.login(account, password);
        }
    }

    EditText et_accountNo;

    EditText et_accountPassword;

    public void privacyBtnClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私政策");
        // The privacy address is the configured host followed by a fixed path, passed to the web
        // screen together with a title.
        bundle.putString("url", mBaseUrlService.getHostUrl() + ConstantUtil.PRIVACY_URL);
        ARouter.getInstance().build(PathConstant.WEB_ACTIVITY).with(bundle).navigation(this);
    }

    public void rememberPasswordClick(View view) {

        // The assignment inside the condition loads savePassword from preferences before
        // branching. Each branch then flips the value and writes it back, so the field and the
        // stored flag stay in step.
        if (savePassword = mShareprefectUtils.getBoolean(SPKeyUtil.USER_INFO.SAVE_PASSWORD)) {//记住密码

            savePassword = false;
            img_switch.setImageResource(R.drawable.icon_switch_save_password_off);

            mShareprefectUtils.saveBoolean(SPKeyUtil.USER_INFO.SAVE_PASSWORD, false);
        } else {

            savePassword = true;
            img_switch.setImageResource(R.drawable.icon_switch_save_password_on);

            mShareprefectUtils.saveBoolean(SPKeyUtil.USER_INFO.SAVE_PASSWORD, true);
        }
    }

    ImageView img_switch;

    LinearLayout layout_savePassword;

    private String account;
    private String password;
    private boolean savePassword = false;
    /**
     * This flag is never read from preferences, so each new instance of the screen starts unticked
     * and the user must tick it before checkInput allows a login.
     */
    private boolean isAgreePrivacy = false;

    ImageView img_privacySwitch;

    public void agreePrivacyClick(View view) {
        // Toggles only the in-memory flag, reusing the remember-password on/off icons for the
        // privacy switch.
        if (isAgreePrivacy) {
            isAgreePrivacy = false;
            img_privacySwitch.setImageResource(R.drawable.icon_switch_save_password_off);
        } else {
            isAgreePrivacy = true;
            img_privacySwitch.setImageResource(R.drawable.icon_switch_save_password_on);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        // Requires mLoginService to have been injected before this runs.
        return mLoginService.instance();
    }

    @Override
    protected void startView() {

        // The push helper is initialised here so that loginResult can set the alias later.
        JPushUtils.getInstance(this).init(false);
        presenter.fetch();
        // The last successfully logged-in account is prefilled.
        account = mShareprefectUtils.getString(SPKeyUtil.USER_INFO.ACCOUNT);
        et_accountNo.setText(account);

        // Sets savePassword from preferences. When it is true, the stored password is shown and
        // copied into password.
        if (savePassword = mShareprefectUtils.getBoolean(SPKeyUtil.USER_INFO.SAVE_PASSWORD)) {

            password = mShareprefectUtils.getString(SPKeyUtil.USER_INFO.PASSWORD);
            et_accountPassword.setText(password);
            img_switch.setImageResource(R.drawable.icon_switch_save_password_on);

        } else {
            img_switch.setImageResource(R.drawable.icon_switch_save_password_off);
        }
    }

    @Override
    public void loginResult(LoginBean result) {
        if (result.getSuccess()) {

            mShareprefectUtils.saveString(SPKeyUtil.USER_INFO.ACCOUNT, account);
            // The store id is saved as MERCHANT_ID, which InputVerifyActivity sends with every
            // code, and it is also set as the push alias.
            mShareprefectUtils.saveString(SPKeyUtil.USER_INFO.MERCHANT_ID, result.getData().getStoreId());
            //设置别名
            JPushUtils.getInstance(this).setAlias(result.getData().getStoreId());
            // When remembering is off, an empty string replaces the stored password, so no earlier
            // password stays in preferences.
            if (savePassword) {
                mShareprefectUtils.saveString(SPKeyUtil.USER_INFO.PASSWORD, password);
            } else {
                mShareprefectUtils.saveString(SPKeyUtil.USER_INFO.PASSWORD, "");
            }

            Bundle bundle = new Bundle();
            // The store name and phone are added only when data is present; the main page receives
            // them under these keys.
            if (result.getData() != null) {
                bundle.putString("merchantName", result.getData().getStoreName());
                bundle.putString("merchantPhone", result.getData().getStorePhone());
            }

            ARouter.getInstance().build(PathConstant.MAIN_PAGE_ACTIVITY).with(bundle).navigation(this);
            // Finishing removes the login screen, so going back from the main page does not return
            // here.
            finish();

        } else {
            // A failed login leaves the fields as typed and shows a toast.
            mToastUtils.showLong(getString(R.string.login_failed_hint));
        }
    }

    /**
     * 输入校验
     */
    private boolean checkInput() {
        account = et_accountNo.getText().toString().trim();
        password = et_accountPassword.getText().toString().trim();
        // An empty account or password fails without any message, unlike the privacy check below.
        if (StringUtil.empty(account)) return false;
        if (StringUtil.empty(password)) return false;

        if (!isAgreePrivacy) {
            mToastUtils.showLong(getString(R.string.privacy_check_hint));
            return false;
        }
        return true;
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_login;
    }
}
