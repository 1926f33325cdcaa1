package com.torronia.merchantclient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sun.net.httpserver.HttpServer;
import com.ry.common.utils.network.service.BaseUrlService;
import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.activity.WebActivity;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.LoginActivity;
import com.torronia.merchantclient.view.activity.MainPageActivity;
import com.torronia.merchantclient.view.activity.VoucherVerifySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.torronia.merchantclient.testing.AppDriver.tap;
import static com.torronia.merchantclient.testing.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private MerchantApiServer server;

    @After
    public void tearDown() {
        AppDriver.finish(server);
    }

    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the login screen, ticks consent, sets the remember switch and taps log in. */
    private static void submit(LoginActivity login, String account, String password, boolean remember) {
        ((EditText) login.findViewById(R.id.login_et_accountNo)).setText(account);
        ((EditText) login.findViewById(R.id.login_et_accountPassw)).setText(password);
        tap(login, R.id.login_img_privacy_switch);
        if (remember) {
            tap(login, R.id.login_layout_savePassword);
        }
        tap(login, R.id.login_btn_login);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("merchant_client", 0);
    }

    private static void awaitCounts(MainPageActivity main, String sold, String verified) {
        AppDriver.idleUntil(() -> sold.equals(text(main, R.id.mainPage_tv_soldNum))
                && verified.equals(text(main, R.id.mainPage_tv_verifyNum)));
    }

    @Test
    public void rightPasswordOpensDashboardAndRemembersThePassword() throws Exception {
        server = AppDriver.startServer();
        LoginActivity login = loginScreen();
        submit(login, "store01", "123456", true);

        MainPageActivity main = AppDriver.follow(MainPageActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("托罗尼亚餐厅(中心店)", text(main, R.id.mainPage_tv_name));
        assertEquals("0571-88880001", text(main, R.id.mainPage_tv_phone));
        awaitCounts(main, "24", "16");
        assertEquals("1001", prefs().getString("merchant_id", null));
        // The push alias went through the JPush stand-in to the app's receiver, which stored it.
        AppDriver.idleUntil(() -> "1001".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_rylife_merchant_client", 0).getString("sp_alias", null)));

        LoginActivity next = loginScreen();
        assertEquals("store01", text(next, R.id.login_et_accountNo));
        assertEquals("123456", text(next, R.id.login_et_accountPassw));
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreen() throws Exception {
        server = AppDriver.startServer();
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.login_et_accountNo)).setText("store01");
        tap(login, R.id.login_img_privacy_switch);
        tap(login, R.id.login_btn_login);
        // Empty password: nothing is sent (no progress dialog), nothing said.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        tap(login, R.id.login_img_privacy_switch);
        ((EditText) login.findViewById(R.id.login_et_accountPassw)).setText("123456");
        tap(login, R.id.login_btn_login);
        assertEquals(login.getString(R.string.privacy_check_hint), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        submit(login, "store01", "654321", false);
        AppDriver.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(prefs().getString("merchant_id", null));
    }

    @Test
    public void dashboardRefreshesCountsOnResumeAndKeepsStoreAfterSuccessScreen() throws Exception {
        server = AppDriver.startServer();
        submit(loginScreen(), "store02", "888888", false);
        Intent open = AppDriver.nextStarted();
        ActivityController<MainPageActivity> dashboard = Robolectric.buildActivity(MainPageActivity.class, open).setup();
        MainPageActivity main = dashboard.get();
        awaitCounts(main, "2", "0");

        // A success screen is on top while the store verifies one more card; its back button reopens the dashboard
        // by route, without extras.
        dashboard.pause().stop();
        post("StoreController/useCard", "{\"cardNo\":\"30240001\",\"num\":\"1\",\"storeId\":\"1002\"}");
        VoucherVerifySuccessActivity success = Robolectric.buildActivity(VoucherVerifySuccessActivity.class).setup().get();
        AppDriver.waitOutRouteGuard();
        tap(success, R.id.btn_back);
        Intent back = AppDriver.nextStarted();
        assertEquals(MainPageActivity.class.getName(), back.getComponent().getClassName());
        assertNull(back.getStringExtra("merchantName"));
        ActivityInfo info = main.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // singleTask: the existing dashboard gets the intent and comes to the front.
        dashboard.newIntent(back).restart().resume();
        awaitCounts(main, "2", "1");
        assertEquals("托罗尼亚咖啡(西湖店)", text(main, R.id.mainPage_tv_name));
        assertEquals("0571-88880002", text(main, R.id.mainPage_tv_phone));
    }

    @Test
    public void logOutReturnsToLoginScreenWithAccountOnly() throws Exception {
        server = AppDriver.startServer();
        submit(loginScreen(), "store01", "123456", false);
        MainPageActivity main = AppDriver.follow(MainPageActivity.class);
        tap(main, R.id.mainPage_btn_loginOut);

        LoginActivity login = AppDriver.follow(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("store01", text(login, R.id.login_et_accountNo));
        assertEquals("", text(login, R.id.login_et_accountPassw));
    }

    @Test
    public void privacyLinkShowsPolicyPageFromConfiguredHost() throws Exception {
        server = AppDriver.startServer();
        tap(loginScreen(), R.id.login_btn_privacy);

        WebActivity web = AppDriver.follow(WebActivity.class);
        assertEquals("隐私政策", text(web, R.id.tv_title));
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.url() + "StoreController/toProvision", url);
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("隐私政策"));
        }
        tap(web, R.id.btn_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void replyEnvelopeRules() throws Exception {
        // A host answering 200 with a page that is not the JSON envelope: the user is told the server's data is wrong.
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        server = AppDriver.startServer();
        BaseUrlService host = ARouter.getInstance().navigation(BaseUrlService.class);
        host.setHostUrl("http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
        LoginActivity login = loginScreen();
        submit(login, "store01", "123456", false);
        AppDriver.idleUntil(() -> "服务器数据异常".equals(ShadowToast.getTextOfLatestToast()));
        gateway.stop(0);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // errorCode 122 (the stored store is unknown to the server): the dashboard sends the user back to log in.
        host.setHostUrl(server.url());
        AppDriver.loggedInAs("9999");
        Robolectric.buildActivity(MainPageActivity.class).setup();
        AppDriver.follow(LoginActivity.class);
    }

    private void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
