package com.torronia.merchantclient.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.network.service.BaseUrlService;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.service.ToolsService;
import com.torronia.merchantclient.common.JPushUtils;
import com.torronia.merchantclient.common.SystemTTS;
import com.torronia.apistub.MerchantApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a device would under Robolectric: the API stand-in on this machine, the host setting that points
 * the app at it, main-looper idling while replies arrive, and following the activities the app starts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** A fresh API stand-in on a free port of this machine, with the app's host setting pointed at it. */
    public static MerchantApiServer startServer() throws Exception {
        MerchantApiServer server = MerchantApiServer.start(0, Paths.get("stubs/api/merchant-data.txt"));
        ARouter.getInstance().navigation(BaseUrlService.class).setHostUrl("http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Stores the store id as the login does (pref merchant_id, through the app's own preferences helper). */
    public static void loggedInAs(String storeId) {
        ARouter.getInstance().navigation(ToolsService.class).getSharePreferences().saveString("merchant_id", storeId);
    }

    /** Changes the stand-in's state as another device would: a JSON POST that the stand-in must accept. */
    public static void post(MerchantApiServer server, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!reply.contains("\"success\":true")) {
            throw new AssertionError(path + " refused: " + reply);
        }
    }

    /** Ends a test: stops the stand-in and lets the next test's MerApplication initialise ARouter again. */
    public static void finish(MerchantApiServer server) {
        if (server != null) {
            server.stop();
        }
        ARouter.getInstance().destroy();
        clearStatic(JPushUtils.class, "instance");
        clearStatic(SystemTTS.class, "singleton");
        clearStatic(ShareprefectUtils.class, "sp");
    }

    /** The app's singletons outlive a test (same class loader) and would keep the last test's context. */
    private static void clearStatic(Class<?> type, String field) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads) or fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean reached;
            try {
                reached = condition.getAsBoolean();
            } catch (RuntimeException e) {
                // A reply landed while the check read the rows (a row gone): read again on the next turn.
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                reached = false;
            }
            if (reached) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits out RouterInterceptor's repeat-click window (1 s of real time) before a second trip to the same route. */
    public static void waitOutRouteGuard() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the app to start an activity and returns that intent. */
    public static Intent nextStarted() {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the app to start an activity of the given class and creates it from that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on the screen. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id in the dialog. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one click per looper turn). */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    /** Taps the view with this id on the screen, then lets the main looper run. */
    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Types into the field and presses the keyboard's search key. */
    public static void search(EditText box, String text) {
        box.requestFocus();
        // Robolectric's activity reports the focus it is given, not the view tree's.
        shadowOf((Activity) box.getContext()).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Drags the list down from its top and lets go. */
    public static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300, 0));
    }
}
