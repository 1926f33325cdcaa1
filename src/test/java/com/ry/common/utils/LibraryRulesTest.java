/*
 * Robolectric tests that pin down how the common library behaves: the text, number and date
 * helpers, the event bus's main-thread delivery, the list and pager adapters, the subscriber's
 * error messages, DES and file writes, network broadcasts, the activity stack and the route table.
 * Each test builds its own objects against the Robolectric application. Idling the main looper is
 * what lets posted work run before an assertion.
 */
package com.ry.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.adapter.AdvertImagePagerAdapter;
import com.ry.common.utils.adapter.FragmentAdapter;
import com.ry.common.utils.base.CommonAdapter;
import com.ry.common.utils.base.ViewHolder;
import com.ry.common.utils.network.subscriber.BaseSubscriber;
import com.ry.common.utils.network.util.NetWorkReceiver;
import com.ry.common.utils.tools.ActivityManager;
import com.ry.common.utils.tools.AppBus;
import com.ry.common.utils.tools.DESencode;
import com.ry.common.utils.tools.DateUtil;
import com.ry.common.utils.tools.FileUtil;
import com.ry.common.utils.tools.StringUtil;
import com.squareup.otto.Subscribe;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.testing.AppDriver;
import com.torronia.resource.PathConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common library's own rules that the app's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppDriver.finish(null);
    }

    @Test
    public void textNumberAndDateRules() {
        // Blank text counts as empty: null, "" and text of only whitespace all pass.
        assertTrue(StringUtil.empty(null) && StringUtil.empty("") && StringUtil.empty(" \n"));
        // notEmpty takes any object, so a non-string such as 0 is not empty, and neither is padded
        // text.
        assertTrue(StringUtil.notEmpty(new Object()) && StringUtil.notEmpty(0) && StringUtil.notEmpty(" a "));
        assertTrue(StringUtil.isNumeric("13800138000"));
        // Digits only: a hyphen fails, and so do empty text and null.
        assertFalse(StringUtil.isNumeric("138-0013") || StringUtil.isNumeric("") || StringUtil.isNumeric(null));
        // The pattern pads and rounds: 12.5 gains a trailing zero, 0.0 gives "0.00" and 1234.567
        // rounds to "1234.57".
        assertEquals("12.50", StringUtil.decimalFormat(12.5, "0.00"));
        assertEquals("0.00", StringUtil.decimalFormat(0.0, "0.00"));
        assertEquals("1234.57", StringUtil.decimalFormat(1234.567, "0.00"));
        // doEmpty returns the fallback for blank or null text and returns the text itself
        // otherwise.
        assertEquals("无", StringUtil.doEmpty("  ", "无"));
        assertEquals("无", StringUtil.doEmpty(null, "无"));
        assertEquals("备注", StringUtil.doEmpty("备注", "无"));

        assertEquals("2024-03-05", DateUtil.formatStr("20240305"));
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 14, 7, 9);
        // Calendar.getInstance starts from the current time, so the milliseconds must be set too;
        // the zero-based month MARCH prints as 03, and 45 ms prints as 045.
        c.set(Calendar.MILLISECOND, 45);
        assertEquals("20240305140709045", DateUtil.date2Str(c, "yyyyMMddHHmmssSSS"));
    }

    public static class Listener {
        final List<String> got = new ArrayList<>();
        Thread thread;

        @Subscribe
        public void on(String event) {
            got.add(event);
            thread = Thread.currentThread();
        }
    }

    @Test
    public void busPostsToMainThreadUntilUnregistered() throws Exception {
        AppBus bus = new AppBus();
        Listener listener = new Listener();
        bus.register(listener);
        // Posting from a worker thread does not deliver at once: the list stays empty until the
        // main looper is idled, and the handler then runs on the main thread.
        Thread worker = new Thread(() -> bus.myPost("from worker"));
        worker.start();
        worker.join();
        assertTrue(listener.got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("from worker"), listener.got);
        assertSame(Looper.getMainLooper().getThread(), listener.thread);

        // From the main thread, myPost delivers right away, with no idling.
        bus.myPost("on main");
        assertEquals(2, listener.got.size());
        bus.unregister(listener);
        // After unregister nothing arrives, even once queued work has run.
        bus.myPost("after unregister");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listener.got.size());
    }

    @Test
    public void adaptersReuseRowsAndPages() {
        List<String> names = Arrays.asList("奶茶", "蛋糕");
        List<ViewHolder> holders = new ArrayList<>();
        CommonAdapter<String> rows = new CommonAdapter<String>(app, names, R.layout.item_order_detail_layout) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holders.add(holder);
                holder.setText(R.id.tv_order_detail_product_name, item);
            }
        };
        ListView list = new ListView(app);
        View row = rows.getView(0, null, list);
        assertEquals("奶茶", ((TextView) row.findViewById(R.id.tv_order_detail_product_name)).getText().toString());
        // Passing the first row back as convertView returns that same view, rebinds it to the
        // second item and reuses its holder; the holder's getView returns the very view that
        // findViewById finds.
        assertSame(row, rows.getView(1, row, list));
        assertEquals("蛋糕", ((TextView) row.findViewById(R.id.tv_order_detail_product_name)).getText().toString());
        assertSame(holders.get(0), holders.get(1));
        assertSame(row.findViewById(R.id.tv_order_detail_product_price), holders.get(0).getView(R.id.tv_order_detail_product_price));
        assertEquals(2, rows.getCount());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment first = new Fragment();
        // With a null title list, getPageTitle gives null; with titles, it gives the one at the
        // page's index.
        FragmentAdapter pages = new FragmentAdapter(host.getSupportFragmentManager(), Arrays.asList(first, new Fragment()), null);
        assertEquals(2, pages.getCount());
        assertSame(first, pages.getItem(0));
        assertNull(pages.getPageTitle(1));
        assertEquals("已完成", new FragmentAdapter(host.getSupportFragmentManager(), Arrays.asList(first), Arrays.asList("已完成")).getPageTitle(0));

        AdvertImagePagerAdapter<String> adverts = new AdvertImagePagerAdapter<>(host, Arrays.asList("a", "b", "c"));
        FrameLayout pager = new FrameLayout(app);
        // Each instantiated page adds one child to the container, and destroyItem removes it; a
        // destroyed page's view comes back for the next position asked for (2), while a further
        // position (1) gets a new view.
        Object page0 = adverts.instantiateItem(pager, 0);
        assertTrue(adverts.isViewFromObject((View) page0, page0));
        assertEquals(1, pager.getChildCount());
        adverts.destroyItem(pager, 0, page0);
        assertEquals(0, pager.getChildCount());
        assertSame(page0, adverts.instantiateItem(pager, 2));
        assertTrue(adverts.instantiateItem(pager, 1) != page0);
        assertEquals(2, pager.getChildCount());

        // a list filled after construction, then shrunk: pages load by the list's current size
        List<String> later = new ArrayList<>();
        AdvertImagePagerAdapter<String> filled = new AdvertImagePagerAdapter<>(host, later);
        List<Integer> loaded = new ArrayList<>();
        // The callback receives the page's view and the list index it loads.
        filled.setLoad((view, i) -> loaded.add(i));
        later.addAll(Arrays.asList("a", "b", "c"));
        // Pages are loaded by position modulo the list's size at that moment: position 5 over
        // three items loads index 2, and after a removal leaves two items it loads index 1.
        filled.instantiateItem(pager, 5);
        later.remove(2);
        filled.instantiateItem(pager, 5);
        assertEquals(Arrays.asList(2, 1), loaded);
    }

    @Test
    public void subscriberTurnsFailuresIntoMessages() {
        List<String> messages = new ArrayList<>();
        // BaseSubscriber needs a Context and leaves onError(String) to the subclass; this one
        // records each message and each value in one list.
        class Recording extends BaseSubscriber<String> {
            Recording() {
                super(app);
            }

            @Override
            protected void onError(String message) {
                messages.add(message);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(String s) {
                messages.add("next " + s);
            }
        }
        // A ConnectException becomes the connection-failed text and an HTTP 404 becomes the
        // wrong-address text, while a normal value reaches onNext untouched. Each Observable here
        // emits synchronously, so the list is complete when asserted.
        Observable.<String>error(new ConnectException()).subscribe(new Recording());
        Observable.<String>error(new HttpException(Response.error(404, ResponseBody.create(null, "")))).subscribe(new Recording());
        Observable.just("ok").subscribe(new Recording());
        assertEquals(Arrays.asList("网络连接失败", "访问地址错误", "next ok"), messages);
    }

    @Test
    public void desAndFileWrites() throws Exception {
        String json = "{\"mpType\":\"robolectric\",\"sysVersion\":\"15\",\"uuid\":\"0123456789abcdef0123456789abcdef\"}";
        // The encrypted text contains line breaks, as MIME-style Base64 does.
        String cercode = DESencode.encrypt(json, "YOUR_HEADER_DES_KEY");
        assertTrue(cercode.contains("\n"));
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DES takes an 8-byte key, so decrypting the Base64-decoded text with DES/ECB/PKCS5Padding
        // and the key's first eight characters must give back the JSON exactly.
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_HEA".getBytes(StandardCharsets.UTF_8), "DES"));
        byte[] plain = des.doFinal(Base64.getMimeDecoder().decode(cercode.replaceAll("\n", "")));
        assertEquals(json, new String(plain, StandardCharsets.UTF_8));

        File apk = new File(FileUtil.getInstallParentDir(app) + "cache/" + PathConstant.APK_SAVE_NAME);
        // The install directory ends in a separator, so a path can be built from it by plain
        // concatenation.
        assertTrue(FileUtil.getInstallParentDir(app).endsWith(File.separator));
        FileUtil.writeFile(new ByteArrayInputStream("0123456789".getBytes()), apk);
        // writeFile replaces the whole file: four bytes written over ten leave "AAAA", not
        // "AAAA456789".
        FileUtil.writeFile(new ByteArrayInputStream("AAAA".getBytes()), apk);
        assertEquals("AAAA", new String(Files.readAllBytes(apk.toPath())));
        // randomWrite writes at the given offset without cutting the file: "BBBB" at 4 extends it
        // to "AAAABBBB", then "cc" at 2 gives "AAccBBBB", with the length kept at eight.
        FileUtil.randomWrite(ResponseBody.create(null, "BBBB"), apk, 4, 8);
        assertEquals("AAAABBBB", new String(Files.readAllBytes(apk.toPath())));
        FileUtil.randomWrite(ResponseBody.create(null, "cc"), apk, 2, 8);
        assertEquals("AAccBBBB", new String(Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void connectivityAndActivityStack() {
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter(PathConstant.NET_WORK_ACTION);
        filter.addAction(PathConstant.DISCONNECED_NET_ACTION);
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, filter);
        // With Robolectric's default active network the receiver sends the connected action; with
        // no active network, it sends the disconnected one.
        new NetWorkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new NetWorkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the order is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(PathConstant.NET_WORK_ACTION, PathConstant.DISCONNECED_NET_ACTION), heard);
        LocalBroadcastManager.getInstance(app).unregisterReceiver(listener);

        // The stack is last-in first-out: an empty stack gives null, the latest added is current,
        // and removing it makes the one before current again. The activities are only built, not
        // created.
        ActivityManager stack = new ActivityManager();
        assertNull(stack.currentActivity());
        Activity a = Robolectric.buildActivity(Activity.class).get();
        Activity b = Robolectric.buildActivity(Activity.class).get();
        stack.addActivity(a);
        stack.addActivity(b);
        assertSame(b, stack.currentActivity());
        stack.removeActivity(b);
        assertSame(a, stack.currentActivity());
    }

    @Test
    public void everyRoutePathResolves() throws Exception {
        int routes = 0;
        // Every public String field of PathConstant that starts with "/" and whose name does not
        // end in _URL is treated as a route path.
        for (Field f : PathConstant.class.getFields()) {
            Object value = f.get(null);
            if (f.getName().endsWith("_URL") || !(value instanceof String) || !((String) value).startsWith("/")) {
                continue;
            }
            Postcard card = ARouter.getInstance().build((String) value);
            // completion fills in the destination class and route type from ARouter's generated
            // route table.
            LogisticsCenter.completion(card);
            routes++;
            Class<?> target = card.getDestination();
            if (card.getType() == RouteType.ACTIVITY) {
                // An activity route must point at an activity declared to the package manager; the
                // field name is the failure message.
                assertNotNull(f.getName(), app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, target), 0));
            } else if (card.getType() == RouteType.PROVIDER) {
                // A provider route passes when navigating by each IProvider interface its class
                // implements yields an instance of that interface.
                for (Class<?> i : target.getInterfaces()) {
                    if (IProvider.class.isAssignableFrom(i)) {
                        assertTrue(f.getName(), i.isInstance(ARouter.getInstance().navigation(i)));
                    }
                }
            } else {
                assertEquals(f.getName(), RouteType.FRAGMENT, card.getType());
            }
        }
        // More than 30 routes must have been checked, so a filter that skipped almost every field
        // would fail.
        assertTrue(routes > 30);
    }
}
