/*
 * Robolectric tests of app start: the launcher opens the splash screen, which moves on to the
 * login screen after a delay, and leaving the splash with back starts nothing.
 */
package com.torronia.merchantclient;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.torronia.merchantclient.activity.WelcomeActivity;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        AppDriver.finish(null);
    }

    @Test
    public void launcherShowsSplashThenLoginScreen() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent from the manifest must name WelcomeActivity, whose content view is
        // an ImageView.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        assertTrue(shadowOf(splash).getContentView() instanceof ImageView);

        // No activity has started at 1400 ms, but one has by 1500 ms, so the login start falls
        // between the two; the splash is finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertNotNull(login.findViewById(R.id.login_btn_login));
    }

    @Test
    public void backOnTheSplashOpensNoLoginPage() {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Back finishes the splash at once; after it is paused, stopped and destroyed, idling for
        // 1500 ms, as long as the launcher test waits in all, still starts no activity.
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
