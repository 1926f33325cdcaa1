/*
 * Starts the local API server through AppDriver, builds the activity that the app's launcher
 * intent names, and runs the main looper for 1.5 s of Robolectric time so the splash can move on.
 * It then requires LoginActivity to be the next activity started, and tears down the server and
 * the app's singletons.
 */
package com.torronia.merchantclient.run;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.merchantclient.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app under Robolectric from its launcher against the API stand-in on this
 * machine and prints the screens it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        MerchantApiServer server = AppDriver.startServer();
        System.out.println("API stand-in: http://127.0.0.1:" + server.port() + "/");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Loads the class by name from the launcher intent's component, so the run follows
        // whatever the manifest declares as launcher; setup() takes it through create, start and
        // resume.
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Launcher: " + splash.getClass().getSimpleName() + " showing its splash");
        // Only posts due within these 1500 ms run here. AppDriver.follow just idles without moving
        // the clock, so a later transition fails there after 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Throws AssertionError if the next started activity is of any other class.
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        System.out.println("Reached: " + login.getClass().getSimpleName() + " (the login screen)");
        // Also destroys ARouter and clears the app's static singletons, so another Robolectric
        // test in the same JVM starts fresh.
        AppDriver.finish(server);
    }
}
