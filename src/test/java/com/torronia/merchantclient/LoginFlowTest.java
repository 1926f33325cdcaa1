/*
 * Drives the login screen end to end under Robolectric against a local MerchantApiServer. Each
 * test starts that server through AppDriver, builds the real activities, fills and taps views,
 * then checks the next started activity, view text, toasts, dialogs and SharedPreferences. The
 * only shared state is the server field, which tearDown passes to AppDriver.finish after every
 * test. The assertions rely on the server accepting account store01 with password 123456 for store
 * 1001 and rejecting any other password.
 */
package com.torronia.merchantclient;

import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;

import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.activity.WebActivity;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.LoginActivity;
import com.torronia.merchantclient.view.activity.MainPageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torronia.merchantclient.testing.AppDriver.tap;
import static com.torronia.merchantclient.testing.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Assigned at the start of each test and read only by tearDown, so each test gets its own
     * server.
     */
    private MerchantApiServer server;

    @After
    public void tearDown() {
        // Because this runs under @After, it still runs when an assertion fails partway through a
        // test.
        AppDriver.finish(server);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and click
     * listeners exist before any field is filled.
     */
    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Fills the login screen, ticks consent, sets the remember switch and taps log in. */
    private static void submit(LoginActivity login, String account, String password, boolean remember) {
        ((EditText) login.findViewById(R.id.login_et_accountNo)).setText(account);
        ((EditText) login.findViewById(R.id.login_et_accountPassw)).setText(password);
        // The privacy switch toggles on each tap, so submit assumes a screen where consent is
        // still off. On a screen already ticked, this tap would untick it and the attempt would
        // end with the privacy hint instead of a request.
        tap(login, R.id.login_img_privacy_switch);
        if (remember) {
            // Remembering is opt-in. The first test shows a new login screen prefilled with both
            // fields, while the log-out test without it gets back only the account.
            tap(login, R.id.login_layout_savePassword);
        }
        tap(login, R.id.login_btn_login);
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The app stores merchant_id in this file only after a successful
        // login.
        return RuntimeEnvironment.getApplication().getSharedPreferences("merchant_client", 0);
    }

    private static void awaitCounts(MainPageActivity main, String sold, String verified) {
        // The counts are polled rather than read once because they are filled in after the
        // dashboard appears, for example sold 24 and verified 16 for store 1001.
        AppDriver.idleUntil(() -> sold.equals(text(main, R.id.mainPage_tv_soldNum))
                && verified.equals(text(main, R.id.mainPage_tv_verifyNum)));
    }

    @Test
    public void rightPasswordOpensDashboardAndRemembersThePassword() throws Exception {
        server = AppDriver.startServer();
        LoginActivity login = loginScreen();
        submit(login, "store01", "123456", true);

        MainPageActivity main = AppDriver.follow(MainPageActivity.class);
        // The login screen closes itself once it has started the dashboard.
        assertTrue(login.isFinishing());
        assertEquals("托罗尼亚餐厅(中心店)", text(main, R.id.mainPage_tv_name));
        assertEquals("0571-88880001", text(main, R.id.mainPage_tv_phone));
        awaitCounts(main, "24", "16");
        assertEquals("1001", prefs().getString("merchant_id", null));
        // The push alias went through the JPush stand-in to the app's receiver, which stored it.
        AppDriver.idleUntil(() -> "1001".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_rylife_merchant_client", 0).getString("sp_alias", null)));

        // A second login screen, built from scratch, reads the remembered account and password
        // back into its fields.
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

        // This tap unticks the consent ticked above, so the next attempt is refused on the device
        // with the privacy hint and no progress dialog.
        tap(login, R.id.login_img_privacy_switch);
        ((EditText) login.findViewById(R.id.login_et_accountPassw)).setText("123456");
        tap(login, R.id.login_btn_login);
        assertEquals(login.getString(R.string.privacy_check_hint), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // submit ticks consent again and sends a wrong password. The refusal comes back from the
        // server later, so the test waits for the toast.
        submit(login, "store01", "654321", false);
        AppDriver.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No activity was started, and no merchant id was stored, for the refused login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(prefs().getString("merchant_id", null));
    }

    @Test
    public void logOutReturnsToLoginScreenWithAccountOnly() throws Exception {
        server = AppDriver.startServer();
        // Logs in without remembering. After log-out the account field is still filled and the
        // password is empty.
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
        // The policy URL is the configured server host plus the provision path, so it points at
        // the test server.
        assertEquals(server.url() + "StoreController/toProvision", url);
        tap(web, R.id.btn_back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void replyEnvelopeRules() throws Exception {
        server = AppDriver.startServer();
        // errorCode 122 (the stored store is unknown to the server): the dashboard sends the user back to log in.
        AppDriver.loggedInAs("9999");
        // The dashboard's own request gets the unknown-store reply. AppDriver.follow on the login
        // screen is the only check that the redirect happened.
        Robolectric.buildActivity(MainPageActivity.class).setup();
        AppDriver.follow(LoginActivity.class);
    }
}
