/*
 * Robolectric tests for redeeming vouchers, both by a code typed on the keypad and by a QR code
 * shown to the scanner, through the confirm dialog and the success screen back to the main page.
 * setUp starts a server through AppDriver, logs in store 1001, opens the main page with the
 * store's name and phone extras, and waits until its verified count reads 16; the tests then check
 * whether that count moves. routeTap keeps taps that open routed screens at least 1.2 s apart
 * using the lastRoute field, and voucherScreen builds on it to open a voucher from a fresh input
 * screen. dialogOf reads a screen's confirm dialog by reflection, and backToMainPage checks the
 * singleTask return from a success screen.
 */
package com.torronia.merchantclient;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ry.common.utils.widget.AlertDialog;
import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.bean.VerifyResultBean;
import com.torronia.merchantclient.common.zxing.CaptureActivity;
import com.torronia.merchantclient.common.zxing.encode.QR_CodeHelper;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.InputVerifyActivity;
import com.torronia.merchantclient.view.activity.MainPageActivity;
import com.torronia.merchantclient.view.activity.VipVoucherVerifyActivity;
import com.torronia.merchantclient.view.activity.VipVoucherVerifySuccessActivity;
import com.torronia.merchantclient.view.activity.VoucherVerifyActivity;
import com.torronia.merchantclient.view.activity.VoucherVerifySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static com.torronia.merchantclient.testing.AppDriver.tap;
import static com.torronia.merchantclient.testing.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoucherVerifyTest {

    private MerchantApiServer server;
    /**
     * The controller is kept, not just the activity, so backToMainPage can stop, restart and
     * resume the same main page.
     */
    private ActivityController<MainPageActivity> main;
    /**
     * Starts at 0, so the first routeTap computes a negative wait and does not sleep.
     */
    private long lastRoute;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        AppDriver.loggedInAs("1001");
        // As the login screen opens it: the store's name and phone ride on the intent.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class)
                .putExtra("merchantName", "托罗尼亚餐厅(中心店)").putExtra("merchantPhone", "0571-88880001");
        main = Robolectric.buildActivity(MainPageActivity.class, open).setup();
        // 16 is the starting verified count that the redeem tests measure changes against.
        awaitVerifiedCount("16");
    }

    @After
    public void tearDown() {
        AppDriver.finish(server);
    }

    private void awaitVerifiedCount(String count) {
        // The count arrives by network, so it is polled, not read once.
        AppDriver.idleUntil(() -> count.equals(text(main.get(), R.id.mainPage_tv_verifyNum)));
    }

    private InputVerifyActivity inputScreen() throws InterruptedException {
        routeTap(main.get(), R.id.mainPage_layout_inputCode);
        return AppDriver.follow(InputVerifyActivity.class);
    }

    /** A tap that opens a screen by route: the app's router drops the same path again within 1 s (a repeated tap). */
    private void routeTap(Activity screen, int id) throws InterruptedException {
        // 1200 ms leaves margin over the router's 1 s window: if the last route was 500 ms ago,
        // this sleeps 700 ms.
        Thread.sleep(Math.max(0, lastRoute + 1200 - System.currentTimeMillis()));
        tap(screen, id);
        // Stamped after the tap, since the router's window counts from the route it took.
        lastRoute = System.currentTimeMillis();
    }

    /** Presses the keypad's digit keys. */
    private static void type(InputVerifyActivity input, String digits) {
        for (char c : digits.toCharArray()) {
            // Each digit is mapped to a button id by name, so "7" taps inputVerify_btn_7.
            tap(input, input.getResources().getIdentifier("inputVerify_btn_" + c, "id", input.getPackageName()));
        }
    }

    /** Opens the voucher screen of a typed code from a fresh input screen. */
    private <T extends Activity> T voucherScreen(String code, Class<T> type) throws InterruptedException {
        // A new input screen each time, so no digits are left over from an earlier code.
        InputVerifyActivity input = inputScreen();
        type(input, code);
        routeTap(input, R.id.inputVerify_btn_verify);
        return AppDriver.follow(type);
    }

    private static Dialog dialogOf(Activity screen) {
        // The field stays null until the screen builds a confirm dialog, which is how tests check
        // that none was made.
        AlertDialog alert = ReflectionHelpers.getField(screen, "mVerifyConfirmDialog");
        return alert == null ? null : ReflectionHelpers.getField(alert, "dialog");
    }

    /** Main page resumed through the singleTask route the success screens take; it keeps the store it showed. */
    private void backToMainPage(Activity success, int button) throws Exception {
        // The main page is stopped as it would be beneath the success screen, so restart and
        // resume below follow the usual lifecycle.
        main.pause().stop();
        tap(success, button);
        Intent intent = AppDriver.nextStarted();
        assertEquals(MainPageActivity.class.getName(), intent.getComponent().getClassName());
        // The return intent carries no store name, so the name shown afterwards must come from
        // what the page held before.
        assertNull(intent.getStringExtra("merchantName"));
        ActivityInfo info = success.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // Read from the manifest: singleTask is what brings the existing main page back instead of
        // a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        assertTrue(success.isFinishing());
        // The intent is delivered to the existing instance before it restarts.
        main.newIntent(intent).restart().resume();
        assertEquals("托罗尼亚餐厅(中心店)", text(main.get(), R.id.mainPage_tv_name));
        assertEquals("0571-88880001", text(main.get(), R.id.mainPage_tv_phone));
    }

    @Test
    public void typedCodeOpensTheScreenOfItsVoucherKind() throws Exception {
        InputVerifyActivity input = inputScreen();
        // With nothing typed, verify only shows the input hint as a toast.
        tap(input, R.id.inputVerify_btn_verify);
        assertEquals(input.getString(R.string.inputVerify_input_hint), ShadowToast.getTextOfLatestToast());

        View errorHint = input.findViewById(R.id.inputVerify_tv_inputErrorHint);
        assertEquals(View.GONE, errorHint.getVisibility());
        // 20240009 is a code the server rejects: the error hint appears and no screen opens.
        type(input, "20240009");
        tap(input, R.id.inputVerify_btn_verify);
        AppDriver.idleUntil(() -> errorHint.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Deleting the last digit and typing 1 turns 20240009 into 20240001.
        tap(input, R.id.inputVerify_btn_delete);
        type(input, "1");
        tap(input, R.id.inputVerify_btn_verify);
        assertEquals("20240001", text(input, R.id.inputVerify_et));
        Intent ordinary = AppDriver.nextStarted();
        assertEquals(VoucherVerifyActivity.class.getName(), ordinary.getComponent().getClassName());
        // The verify reply travels to the next screen as JSON in the voucher_data extra; flag "0"
        // marks an ordinary voucher.
        VerifyResultBean.DataBean data = new Gson().fromJson(ordinary.getStringExtra("voucher_data"), VerifyResultBean.class).getData();
        assertEquals("20240001", data.getCardNo());
        assertEquals("0", data.getFlag());

        // Eight deletes clear all eight digits of the earlier code.
        for (int i = 0; i < 8; i++) {
            tap(input, R.id.inputVerify_btn_delete);
        }
        type(input, "88000001");
        tap(input, R.id.inputVerify_btn_verify);
        Intent vip = AppDriver.nextStarted();
        assertEquals(VipVoucherVerifyActivity.class.getName(), vip.getComponent().getClassName());
        data = new Gson().fromJson(vip.getStringExtra("voucher_data"), VerifyResultBean.class).getData();
        assertEquals("88000001", data.getCardNo());
        // Flag "1" marks a VIP card, which the input screen routes to the VIP screen.
        assertEquals("1", data.getFlag());
    }

    /** Shows a QR code of the text to the camera as one NV21 preview frame (null: a frame without a code). */
    private static void showToCamera(CaptureActivity capture, String code) {
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        // The frame must match the camera's preview size for the decoder to read it.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // NV21 holds w*h luma bytes followed by w*h/2 interleaved chroma bytes; a 640×480 preview
        // needs 460800 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        // Luma 255 makes the frame white, and chroma 128 leaves it without colour.
        Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        if (code != null) {
            // The code is drawn as an h×h square, the largest square that fits the frame's height.
            Bitmap qr = QR_CodeHelper.createQRImage(code, h, h, Color.BLACK);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < h; x++) {
                    if (qr.getPixel(x, y) == Color.BLACK) {
                        // Only luma is written, and the square is centred across the width: at
                        // 640×480 it starts 80 px in.
                        nv21[y * w + x + (w - h) / 2] = 0;
                    }
                }
            }
        }
        // Delivers the frame to the scanner's preview callback as the camera would.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    @Test
    public void scannedQrCodeGoesThroughTheSameVerification() {
        // Granted before the tap, since the scan screen needs the camera permission to open the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main.get(), R.id.mainPage_layout_scanVerify);
        Intent scan = AppDriver.nextStarted();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen receives the logged-in store's id with its intent.
        assertEquals("1001", scan.getStringExtra("merchantId"));
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        CaptureActivity capture = scanner.get();

        // A blank frame decodes to nothing and changes nothing; the unknown code that follows
        // shows the verify-failed hint.
        showToCamera(capture, null);
        showToCamera(capture, "20249999");
        AppDriver.idleUntil(() -> text(capture, R.id.capture_hint).equals(capture.getString(R.string.capture_verify_failed)));
        // No screen is started for a code the server refuses.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        showToCamera(capture, "88000001");
        VipVoucherVerifyActivity vip = AppDriver.follow(VipVoucherVerifyActivity.class);
        assertEquals("88000001", text(vip, R.id.tv_voucher_num));

        // Back on the scanner (the camera opens again): an ordinary voucher's code.
        scanner.pause().resume();
        showToCamera(capture, "20240001");
        VoucherVerifyActivity voucher = AppDriver.follow(VoucherVerifyActivity.class);
        assertEquals("20240001", text(voucher, R.id.tv_voucher_num));
    }

    @Test
    public void redeemingAnOrdinaryVoucherUsesItsCards() throws Exception {
        VoucherVerifyActivity voucher = voucherScreen("20240001", VoucherVerifyActivity.class);
        assertEquals("可使用", text(voucher, R.id.voucher_status));
        assertEquals("20240001", text(voucher, R.id.tv_voucher_num));
        assertEquals("手机号码：13800001111", text(voucher, R.id.tv_voucher_user_phone));
        assertEquals("双人套餐代金券", text(voucher, R.id.tv_product_name));
        assertEquals("×2", text(voucher, R.id.tv_product_count));
        assertEquals("￥88.00", text(voucher, R.id.tv_product_price));
        assertEquals("使用条件：每桌限用两张，不与其他优惠同享", text(voucher, R.id.tv_voucher_verify_condition_of_use));
        // The stand-in's 16-px picture.
        ImageView icon = voucher.findViewById(R.id.imgv_product_icon);
        // The picture loads asynchronously; the wait ends when the drawable's bitmap is the 16 px
        // wide one.
        AppDriver.idleUntil(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 16);

        tap(voucher, R.id.tv_voucher_verify);
        Dialog dialog = dialogOf(voucher);
        assertTrue(dialog.isShowing());
        // The dialog title states the number of cards to be used, here 2.
        assertEquals("确认核销2张券？", ((TextView) dialog.findViewById(R.id.tv_dialog_voucher_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_voucher_verify_confirm).performClick();

        VoucherVerifySuccessActivity success = AppDriver.follow(VoucherVerifySuccessActivity.class);
        // The voucher screen finishes and its dialog closes once the success screen opens.
        assertTrue(voucher.isFinishing());
        assertFalse(dialog.isShowing());
        // The verify time is filled in by a later reply, so it is waited for.
        AppDriver.idleUntil(() -> !text(success, R.id.voucher_verify_time).isEmpty());
        assertEquals("20240001", text(success, R.id.tv_voucher_num));
        assertEquals("×2", text(success, R.id.tv_product_count));
        assertEquals("双人套餐代金券", text(success, R.id.tv_product_name));
        assertEquals("￥88.00", text(success, R.id.tv_product_price));
        assertEquals("手机号码：13800001111", text(success, R.id.tv_voucher_user_phone));
        assertEquals("商品介绍：主菜两份、饮品两杯", text(success, R.id.tv_voucher_product_content));

        backToMainPage(success, R.id.tv_voucher_verify_success_back);
        // 16 rises to 18 because both cards of the voucher were used.
        awaitVerifiedCount("18");
    }

    /** Used up or expired: the screen shows the state and the count left; the server refuses the confirm. */
    @Test
    public void spentVouchersShowTheirStateAndAreRefused() throws Exception {
        // Each case lists the code, the status shown, the remaining count shown and the toast the
        // refused confirm shows.
        String[][] cases = {{"20240004", "已使用", "×0", "可核销数量不足"}, {"20240003", "不可用", "×1", "券已过期"}};
        VoucherVerifyActivity voucher = null;
        for (String[] c : cases) {
            voucher = voucherScreen(c[0], VoucherVerifyActivity.class);
            assertEquals(c[1], text(voucher, R.id.voucher_status));
            assertEquals(c[2], text(voucher, R.id.tv_product_count));
            tap(voucher, R.id.tv_voucher_verify);
            Dialog dialog = dialogOf(voucher);
            dialog.findViewById(R.id.tv_dialog_voucher_verify_confirm).performClick();
            // The server's refusal message arrives as a toast.
            AppDriver.idleUntil(() -> c[3].equals(ShadowToast.getTextOfLatestToast()));
            // On refusal the dialog stays open, the screen stays, and no screen is started.
            assertTrue(dialog.isShowing());
            assertFalse(voucher.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        }
        // 20240003's picture is not on the stand-in: the placeholder stays.
        ImageView icon = voucher.findViewById(R.id.imgv_product_icon);
        assertEquals(com.ry.common.utils.R.drawable.common_icon_def, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Refused vouchers leave the main page count at 16.
        awaitVerifiedCount("16");
    }

    @Test
    public void redeemingAVipVoucherUsesIt() throws Exception {
        VipVoucherVerifyActivity vip = voucherScreen("88000001", VipVoucherVerifyActivity.class);
        assertEquals("可使用", text(vip, R.id.voucher_status));
        assertEquals("会员手机：13800001111", text(vip, R.id.tv_voucher_user_phone));
        assertEquals("金卡会员免费饮品", text(vip, R.id.tv_product_name));
        assertEquals("金卡会员每月可免费领取饮品一杯", text(vip, R.id.tv_voucher_verify_product_content));

        tap(vip, R.id.tv_voucher_verify);
        Dialog dialog = dialogOf(vip);
        // The VIP confirm dialog shows the card number where the ordinary one shows a count.
        assertEquals("88000001", ((TextView) dialog.findViewById(R.id.tv_dialog_voucher_num)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_voucher_verify_confirm).performClick();

        VipVoucherVerifySuccessActivity success = AppDriver.follow(VipVoucherVerifySuccessActivity.class);
        assertTrue(vip.isFinishing());
        AppDriver.idleUntil(() -> !text(success, R.id.voucher_verify_time).isEmpty());
        assertEquals("88000001", text(success, R.id.tv_voucher_num));
        assertEquals("金卡会员免费饮品", text(success, R.id.tv_product_name));
        assertEquals("金卡会员每月可免费领取饮品一杯", text(success, R.id.tv_voucher_verify_product_content));
        // The VIP success screen returns through a different button id than the ordinary one.
        backToMainPage(success, R.id.btn_back);

        // The card is used now: shown so, and its button only leaves.
        VipVoucherVerifyActivity used = voucherScreen("88000001", VipVoucherVerifyActivity.class);
        assertEquals("已使用", text(used, R.id.voucher_status));
        // A used card turns the verify button into a back button with no dialog.
        assertEquals("返回", text(used, R.id.tv_voucher_verify));
        tap(used, R.id.tv_voucher_verify);
        assertTrue(used.isFinishing());
        assertNull(dialogOf(used));
    }

    /** Opened without a voucher: the verify button builds no dialog from it (the VIP screen's only leaves). */
    @Test
    public void verifyButtonWithoutAVoucherShowsNoDialog() {
        // Built without an intent extra, so the screen has no voucher data.
        VoucherVerifyActivity voucher = Robolectric.buildActivity(VoucherVerifyActivity.class).setup().get();
        tap(voucher, R.id.tv_voucher_verify);
        assertNull(dialogOf(voucher));
        VipVoucherVerifyActivity vip = Robolectric.buildActivity(VipVoucherVerifyActivity.class).setup().get();
        tap(vip, R.id.tv_voucher_verify);
        assertNull(dialogOf(vip));
        // The VIP screen's button finishes the screen instead of opening a dialog.
        assertTrue(vip.isFinishing());
    }
}
