/*
 * Covers push handling, push alias and tag callbacks, the offline banner and the navigation guard,
 * all by broadcasting to the app and then idling so its receivers and posted work run before the
 * assertions. setUp starts a server and records the NetworkInfo Robolectric reports as active.
 * setOnline(false) clears that network and setOnline(true) restores the same recorded object.
 * Notifications, spoken text, started activities and recorded broadcasts are read back through
 * Robolectric shadows.
 */
package com.torronia.merchantclient;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.activity.NetErrorActivity;
import com.torronia.merchantclient.service.RyJpushService;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.InputVerifyActivity;
import com.torronia.merchantclient.view.activity.MainPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static com.torronia.merchantclient.testing.AppDriver.idle;
import static com.torronia.merchantclient.testing.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushAndNetworkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MerchantApiServer server;
    /**
     * Captured once in setUp and read only by setOnline to restore connectivity.
     */
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer();
        // This must be read before any test goes offline, or there would be nothing to restore.
        online = connectivity().getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        AppDriver.finish(server);
    }

    private ConnectivityManager connectivity() {
        return app.getSystemService(ConnectivityManager.class);
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** What the push SDK broadcasts to the app's receiver; JPushInterface answers alias/tag calls the same way. */
    private Intent jpush(String type, int errorCode) {
        // setPackage makes the broadcast explicit to this app, so it reaches the app's own
        // receiver.
        return new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TYPE, type).putExtra(JPushInterface.EXTRA_ERROR_CODE, errorCode);
    }

    private void push(String message, String title) {
        app.sendBroadcast(jpush(JPushInterface.TYPE_MESSAGE, 0)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_TITLE, title));
        // Idling lets the receiver run, along with the speech and notification work it posts.
        idle();
    }

    private String storedAlias() {
        return app.getSharedPreferences("sp_rylife_merchant_client", 0).getString("sp_alias", null);
    }

    /** Connectivity as the system reports it, then the broadcast the system sends on a change. */
    private void setOnline(boolean on) {
        // A null active network is how the system reports being offline.
        shadowOf(connectivity()).setActiveNetworkInfo(on ? online : null);
        // Changing the reported network alone does nothing visible. The app's receiver reacts only
        // to this broadcast, and the banner follows from that.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static View banner(Activity a) {
        // Returns null while the banner is absent, which the tests use as the online state.
        return a.findViewById(R.id.net_setting_ly);
    }

    @Test
    public void orderPushIsSpokenAndNotifiedAndTapDismissesIt() throws Exception {
        // No screen is open: the process was started by the push.
        push("您有一笔新订单", null);
        // The app's speech engine is the last TextToSpeech instance created during the test.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("您有一笔新订单", shadowOf(tts).getLastSpokenText());
        Notification first = notifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(first).getContentTitle());
        assertEquals("您有一笔新订单", shadowOf(first).getContentText());
        assertEquals(R.mipmap.icon_app, first.getSmallIcon().getResId());
        // Checks that the manifest routes the push SDK's user-service action to RyJpushService in
        // this package.
        assertEquals(RyJpushService.class.getName(), app.getPackageManager().resolveService(new Intent(
                "cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0).serviceInfo.name);

        push("订单已取消", "退单");
        assertEquals("订单已取消", shadowOf(tts).getLastSpokenText());
        // The second push adds a second notification instead of replacing the first.
        assertEquals(2, notifications().size());

        // Sending the first notification's content intent removes only that notification. The one
        // left carries the second push's title.
        first.contentIntent.send();
        idle();
        List<Notification> left = notifications();
        assertEquals(1, left.size());
        assertEquals("退单", shadowOf(left.get(0)).getContentTitle());
    }

    @Test
    public void aliasRefusalsAreNotStoredAndTimeoutsRetried() {
        // Refused (6001): nothing stored. Timeout (6002): sent again, the answer is stored.
        for (int code : new int[]{6001, 6002}) {
            app.sendBroadcast(jpush(JPushInterface.TYPE_ALIAS, code).putExtra(JPushInterface.EXTRA_ALIAS, "1002"));
            idle();
            // Worked through the loop: after the 6001 reply the stored alias is null, and after
            // the 6002 reply it is 1002.
            assertEquals(code == 6002 ? "1002" : null, storedAlias());
        }
        // Five timeouts in a row: four retries; after a success the count starts again.
        for (int i = 0; i < 6; i++) {
            app.sendBroadcast(jpush(JPushInterface.TYPE_TAGS, 6002)
                    .putStringArrayListExtra(JPushInterface.EXTRA_TAGS, new ArrayList<>(Arrays.asList("store"))));
            if (i == 4) {
                idle();
                // At i == 4, the test has sent five tag broadcasts and the app four retries, 9 in
                // all.
                assertEquals(5 + 4, tagBroadcasts());
            }
        }
        idle();
        // The sixth timeout gets one retry of its own after the run of five, so the total is 6
        // sent plus 5 retries, 11.
        assertEquals(6 + 5, tagBroadcasts());
    }

    private long tagBroadcasts() {
        // Counts every recorded tags broadcast, whether the test sent it or it came back as the
        // answer to a retried call.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> JPushInterface.TYPE_TAGS.equals(i.getStringExtra(JPushInterface.EXTRA_TYPE))).count();
    }

    @Test
    public void offlineBannerFollowsConnectivityAndOpensSettings() {
        AppDriver.loggedInAs("1001");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // The screen opens while online, so no banner is present at first.
        assertNull(banner(main));
        setOnline(false);
        // Tapping the banner opens the system settings screen.
        banner(main).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        setOnline(true);
        assertNull(banner(main));
    }

    @Test
    public void bannerIsAddedOnceAndFollowsTheScreenInFront() {
        setOnline(false);
        ActivityController<InputVerifyActivity> first = Robolectric.buildActivity(InputVerifyActivity.class).setup();
        ViewGroup content = first.get().findViewById(android.R.id.content);
        // Opened offline, the content frame holds the screen's own layout plus the banner, two
        // children.
        assertEquals(2, content.getChildCount());  // opened offline
        setOnline(false);
        // A repeated offline broadcast does not add a second banner.
        assertEquals(2, content.getChildCount());
        setOnline(true);
        assertEquals(1, content.getChildCount());
        setOnline(false);
        assertEquals(2, content.getChildCount());
        setOnline(true);

        // A second screen opened and closed again: the first, in front again, still shows the state.
        first.pause().stop();
        Robolectric.buildActivity(InputVerifyActivity.class).setup().pause().stop().destroy();
        first.restart().resume();
        setOnline(false);
        assertNotNull(banner(first.get()));
    }

    @Test
    public void routeGuardDropsRepeatClicksAndRedirectsDoNotHoldNavigation() throws Exception {
        AppDriver.loggedInAs("1001");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        tap(main, R.id.mainPage_layout_inputCode);
        assertStarted(InputVerifyActivity.class);
        tap(main, R.id.mainPage_layout_inputCode);  // again within a second: dropped
        // 300 ms of real time is still inside the one-second window, and idling drains anything
        // the dropped tap might have queued.
        Thread.sleep(300);
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Offline: a marked route shows the network-error page instead.
        setOnline(false);
        tap(main, R.id.mainPage_layout_verifyRecord);
        NetErrorActivity error = AppDriver.follow(NetErrorActivity.class);
        // The error page's first content child is its hint text.
        TextView hint = (TextView) ((ViewGroup) shadowOf(error).getContentView()).getChildAt(0);
        assertEquals("网络连接失败，请检查网络设置后重试", hint.getText().toString());
        // More redirects than ARouter has interceptor threads (CPU + 1), then an unmarked route still opens,
        // so no redirect holds its thread until the navigation times out.
        for (int i = 1; i <= Runtime.getRuntime().availableProcessors(); i++) {
            tap(main, i % 2 == 0 ? R.id.mainPage_layout_verifyRecord : R.id.mainPage_layout_storeOrderManager);
            assertStarted(NetErrorActivity.class);
        }
        // The input-code route is not marked, so it opens even while offline.
        tap(main, R.id.mainPage_layout_inputCode);
        assertStarted(InputVerifyActivity.class);
    }

    private static void assertStarted(Class<?> type) {
        // Compares the class of the next started activity recorded by AppDriver.
        assertEquals(type.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
