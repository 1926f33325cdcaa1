/*
 * Merchant home screen: it shows the merchant's name and phone, loads sold and verified counts
 * through the presenter, and sends each tile click to another screen through ARouter paths or
 * explicit intents. Its fields are set from outside the class: service and the two strings by
 * ARouter injection, and the text views by view binding. Both must run before createPresenter and
 * startView use those fields. Scanning first needs the camera permission, and logging out opens
 * login and closes this screen.
 */
package com.torronia.merchantclient.view.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.MerchantInfo;
import com.torronia.merchantclient.common.zxing.CaptureActivity;
import com.torronia.merchantclient.contract.MainPageContract;
import com.torronia.merchantclient.presenter.MainPagePresenter;
import com.torronia.merchantclient.service.MainPageService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;
import com.torronia.resource.ConstantUtil;

/**
 * 门店信息核销页面
 * 包含手输激活码 扫码核销 核销记录 门店订单管理 门店商品管理
 * 6个功能
 */

@Route(path = PathConstant.MAIN_PAGE_ACTIVITY, extras = 2)
public class MainPageActivity extends BaseMvpActivity<MainPageContract.View, MainPagePresenter> implements MainPageContract.View {

    /**
     * Must be set before createPresenter runs, or that call throws NullPointerException.
     */
    MainPageService service;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_soldNum;
    TextView tv_verifyNum;
    /**
     * Copied from the intent extras by injection. It is null when the caller left the extra out,
     * and the text view then shows empty text.
     */
    String merchantName;
    String merchantPhone;

    public void inputVerifyClick(View v) {
        ARouter.getInstance().build(PathConstant.INPUT_VERIFY_ACTIVITY).navigation(this);
    }

    public void scanVerifyClick(View v) {
        toScanPage();
    }

    public void verifyRecordClick(View v) {
        ARouter.getInstance().build(PathConstant.VERIFY_RECORD_ACTIVITY).navigation(this);
    }

    public void storeOrderManagerClick(View v) {
        ARouter.getInstance().build(PathConstant.STORE_ORDER_MANAGE_ACTIVTY).navigation(this);
    }

    public void productStockClick(View v) {
        Intent intent = new Intent(this, ProductStockListActivity.class);
        startActivity(intent);
    }

    public void rightsVerifyRecordClick(View v) {
        Intent intent = new Intent(this, VipVerifiedListActivity.class);
        startActivity(intent);
    }

    public void loginOutClick(View v) {
        logout();
    }

    @Override
    protected MainPagePresenter createPresenter() {
        return service.createPresenter();
    }

    @Override
    protected void startView() {
        // The name and phone labels come straight from the intent extras and do not wait for the
        // presenter's fetch.
        presenter.fetch();
        tv_name.setText(merchantName);
        tv_phone.setText(merchantPhone);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_main_page;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, not only on first launch. The counts are
        // therefore reloaded whenever a screen opened from here is closed.
        presenter.getMerchantInfo();
    }

    @Override
    public void loadMerchantInfo(MerchantInfo merchantInfo) {
        // The presenter calls this with the info requested in onResume. Both counts go straight
        // into their text views.
        tv_soldNum.setText(merchantInfo.getData().getSoldCode());
        tv_verifyNum.setText(merchantInfo.getData().getVerificationCode());
    }

    @Override
    public void logout() {
        // Calling finish after navigating removes this screen from the back stack, so Back from
        // login does not return here.
        ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).navigation(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void toScanPage() {
        // The request code identifies this request in both callbacks.
        requestPermission(this, ConstantUtil.PERMISSION_CODE.CAMERA, Manifest.permission.CAMERA, new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                Log.d(ConstantUtil.TAG, "onSucceed:grantPermissions=" + grantPermissions);
                // onSucceed is checked again with hasPermission, because the reported grant may
                // not actually be in effect. Only a real grant opens the scanner, passing the
                // stored merchant id as the merchantId extra.
                if (AndPermission.hasPermission(MainPageActivity.this, grantPermissions)) {
                    Log.d(ConstantUtil.TAG, "onSucceed已真正授予权限:grantPermissions=" + grantPermissions);
                    startActivity(new Intent(MainPageActivity.this, CaptureActivity.class).putExtra("merchantId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID)));
                } else {
                    Log.d(ConstantUtil.TAG, "onSucceed未真正授予权限:grantPermissions=" + grantPermissions);
                    Toast.makeText(MainPageActivity.this, "无法使用该功能，请从设置勾选相机权限", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                // A denial shows the same toast as a failed re-check, and no scanner is opened.
                Toast.makeText(MainPageActivity.this, "无法使用该功能，请从设置勾选相机权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests a single permission. requestCode is passed back to both onSucceed and onFailed.
     */
    public static void requestPermission(Context context, int requestCode, String permission, PermissionListener listener) {
        // Builds an AndPermission request for one permission and starts it. The result arrives
        // later through listener, not as a return value.
        AndPermission.with(context).permission(permission).requestCode(requestCode).callback(listener).start();
    }

    /**
     * Cancels the notification whose id arrives in the notificationId extra, and ignores intents
     * that lack that extra. The class is static, so the system can create it without a
     * MainPageActivity instance.
     */
    public static class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("notificationId")) {
                int notifyID = intent.getIntExtra("notificationId", 0);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(notifyID);
                Log.d("torronia_merchant", "清除通知栏notificationId：" + notifyID);
            }
        }
    }
}
