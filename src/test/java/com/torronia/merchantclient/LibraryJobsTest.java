/*
 * Drives the shared library under Robolectric the way an app screen would, covering update
 * dialogs, Retrofit requests, downloads, custom views and base activities. setUp starts a local
 * merchant API server that serves a seeded random 300000-byte package, then points the routed
 * BaseUrlService at it. Background results land in Rec recorders or flags, and the test body waits
 * on them through AppDriver.idleUntil before it asserts anything. The nested Screen, Tabs, Main,
 * Mvp and replacing subclasses give each base activity a concrete layout and fragments to run.
 * setUp must precede every request and file write, since the host and storage permissions come
 * from it.
 */
package com.torronia.merchantclient;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ry.common.utils.adapter.AdvertImagePagerAdapter;
import com.ry.common.utils.base.BaseActivity;
import com.ry.common.utils.base.BaseBean;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.base.BasePresenter;
import com.ry.common.utils.base.MainTabBaseActivity;
import com.ry.common.utils.base.TabBaseActivity;
import com.ry.common.utils.glideUtil.GlideUtil;
import com.ry.common.utils.network.callback.ResponseImageCallBack;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.ry.common.utils.network.download.DownInfo;
import com.ry.common.utils.network.service.BaseUrlService;
import com.ry.common.utils.network.exception.ResponseErrorCodeException;
import com.ry.common.utils.network.interceptor.ReleaseInterceptor;
import com.ry.common.utils.network.service.NetworkService;
import com.ry.common.utils.network.service.NetworkServiceImpl;
import com.ry.common.utils.network.util.OkHttpBuilder;
import com.ry.common.utils.network.util.RetrofitClient;
import com.ry.common.utils.room.AppDatabaseHelper;
import com.ry.common.utils.tools.AppUpdateHelper;
import com.ry.common.utils.tools.FileUtil;
import com.ry.common.utils.tools.ScreenUtil;
import com.ry.common.utils.widget.AlertDialog;
import com.ry.common.utils.widget.CustomCommonButton;
import com.ry.common.utils.widget.CustomToast;
import com.torronia.apistub.MerchantApiServer;
import com.torronia.merchantclient.common.zxing.encode.QR_CodeHelper;
import com.torronia.merchantclient.testing.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import rx.Subscriber;

import static com.torronia.merchantclient.testing.AppDriver.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The common library's own calls, as a caller makes them: app update, requests, downloads, controls and bases. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * Gives each test fresh directories: the served folder and every local download target live
     * under it and are deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Robolectric's application, used below for permissions, the shadow package manager and system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MerchantApiServer server;
    private Path files;
    /**
     * Kept as a field so downloaded copies can be compared byte-for-byte against what the server
     * serves.
     */
    private final byte[] apk = new byte[300000];

    @Before
    public void setUp() throws Exception {
        files = tmp.newFolder("served").toPath();
        // Seed 8 gives the same bytes on every run, and random content keeps a zero-filled or
        // truncated copy from matching by accident.
        new Random(8).nextBytes(apk);
        Files.write(files.resolve("app.apk"), apk);
        // Port 0 is passed, so tests read the real address back through server.url() and
        // server.port() instead of assuming one.
        server = MerchantApiServer.start(0, Paths.get("stubs/api/merchant-data.txt"), files);
        // Relative paths such as "echo" in the request tests reach this server only because of
        // this call, so it must come before any client is used.
        ARouter.getInstance().navigation(BaseUrlService.class).setHostUrl(server.url());
        // Granted up front so no permission check on the download and install paths stops a test
        // at a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Lets the update flow go on to the installer intent rather than stopping at the
        // unknown-sources permission.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so each server is handed to
        // AppDriver.finish before the next setUp starts another.
        AppDriver.finish(server);
    }

    // 1. app self-update

    @Test
    public void updateDialogDownloadsApkWithProgressThenStartsInstaller() throws Exception {
        // setup() runs create, start and resume, so startView has run and the activity can host
        // dialogs.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The expected save path is built the same way as the helper's, so the saved file can be
        // read back and its signature info registered in advance.
        String saved = FileUtil.getInstallParentDir(screen) + "merchant_client.apk";
        // Registered before the download, so the signature check after it finds a match and goes
        // on to install.
        signedLikeApp(saved);
        // Arguments are address, log text, version name and a flag; "0" is the forced case, which
        // the next test contrasts with "1", where cancel only closes the dialog.
        AppUpdateHelper helper = new AppUpdateHelper(screen, server.url() + "files/app.apk", "修复已知问题", "1.1.0", "0");
        helper.showUpdateDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("最新版本：1.1.0", text(dialog, R.id.update_version_code));
        assertEquals("修复已知问题", text(dialog, R.id.update_content));

        // Confirm starts the download; nextStarted then waits for the installer intent, which
        // arrives once the file is saved and its signature matches.
        dialog.findViewById(R.id.update_ok).performClick();
        Intent install = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is handed over through the app's provider authority and install path, not a
        // file path.
        assertEquals("content://com.torronia.merchantclient.provider/install/merchant_client.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(saved)));
        NumberProgressBar bar = dialog.findViewById(R.id.download_progress_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar stays visible and ends at 100 when the download completes.
        assertEquals(100, bar.getProgress());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The channel is keyed by the package name; no notification is left after success, while
        // the failure case below leaves one.
        assertEquals("商户端", nm.getNotificationChannel(app.getPackageName()).getName());
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // A forced update closes the screen once the installer has been started.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void updateRules_cancelForcedExits_apkAddressForms_signatureMustMatch() throws Exception {
        Screen optional = Robolectric.buildActivity(Screen.class).setup().get();
        // Flag "1" makes the update optional, so cancel closes the dialog and leaves the screen
        // open.
        new AppUpdateHelper(optional, server.url() + "files/app.apk", "", "1.1.0", "1").showUpdateDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(optional.isFinishing());

        // an https address splits into https://host:port/ + path (it became "http://https:/" and threw); none listens there
        Screen secure = Robolectric.buildActivity(Screen.class).setup().get();
        // Port 1 on loopback is expected to refuse the connection, so this download fails.
        new AppUpdateHelper(secure, "https://127.0.0.1:1/files/app.apk", "", "1.1.0", "0").showUpdateDialog();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update_ok).performClick();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The failure is detected by scanning every posted notification's EXTRA_TEXT until one
        // carries the failure message.
        AppDriver.idleUntil(() -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> "下载失败，请稍后重试".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        // After the failure the confirm button shows its first label again, so the user can retry.
        assertEquals("立即升级", text(dialog, R.id.update_ok));

        // an address without scheme is taken as http://; a package signed otherwise is saved but not installed
        AppUpdateHelper bare = new AppUpdateHelper(secure, "127.0.0.1:" + server.port() + "/files/app.apk", "", "1.1.0", "0");
        bare.showUpdateDialog();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.update_ok).performClick();
        // A non-null saved path marks the download as finished; the looper idle after it lets any
        // install step posted to the main thread run first.
        AppDriver.idleUntil(() -> bare.getCacheAPKInstallPath() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // This test registers no signature for the saved path, so the package counts as signed
        // otherwise and no installer intent appears.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The forced screen stays open when the install is refused; only the cancel below closes
        // it.
        assertFalse(secure.isFinishing());

        dialog.findViewById(R.id.update_cancel).performClick();
        // Cancel on a forced dialog finishes the screen, unlike the optional case above.
        assertTrue(secure.isFinishing());
    }

    @Test
    public void wifiJoinedAfterTheNetworkChoiceDownloadsThenAsksBeforeInstalling() throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        signedLikeApp(FileUtil.getInstallParentDir(screen) + "merchant_client.apk");
        // the one-argument helper with its address set afterwards; on mobile data the user opts for Wi-Fi
        AppUpdateHelper helper = new AppUpdateHelper(screen);
        // Set before showUpdateDialog, so the dialog and the later download use this address and
        // log text.
        helper.setDownloadPathAndUpdateLogInfo(server.url() + "files/app.apk", "修复已知问题");
        helper.showUpdateDialog();
        Dialog update = ShadowDialog.getLatestDialog();
        // Opened directly; its right button sends the user to system settings to join Wi-Fi.
        helper.showNetworkChooseDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.right_ly).performClick();
        assertEquals(Settings.ACTION_SETTINGS, AppDriver.nextStarted().getAction());

        // A connected Wi-Fi network is made active first, so the connectivity broadcast below
        // reports Wi-Fi when the helper reads the new state.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Wi-Fi joined: the package downloads, then a confirm dialog asks before the installer starts
        AppDriver.idleUntil(() -> helper.getCacheAPKInstallPath() != null);
        // The main looper is idled after the download so any step posted there, such as starting
        // an installer or showing a dialog, has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the first test, no installer starts here on its own; this path asks first.
        assertNull(shadowOf(app).getNextStartedActivity());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm prompt is a new dialog, not the update dialog reused.
        assertNotSame(update, confirm);
        assertTrue(confirm.isShowing() && confirm.findViewById(R.id.update_ok) != null);
    }

    // 2. requests in each form

    @Test
    public void requestsInEachFormReachServerAndAnswerCallback() throws Exception {
        // the address may be set before the client is first asked for; the region set is the one read back
        NetworkServiceImpl network = new NetworkServiceImpl();
        network.init(app);
        // Called before the client is first asked for, which the request tests below rely on.
        network.setBaseUrl(server.url());
        BaseUrlService urls = ARouter.getInstance().navigation(BaseUrlService.class);
        urls.setRegionCd("330100");
        assertEquals("330100", urls.getRegionCd());
        // a release build writes no request or reply to the log
        HttpLoggingInterceptor log = (HttpLoggingInterceptor) new OkHttpBuilder(app).builder().networkInterceptors().get(0);
        assertEquals(HttpLoggingInterceptor.Level.NONE, log.getLevel());

        RetrofitClient client = retrofit();
        Map<String, String> params = new HashMap<>();
        // storeId comes back unchanged in every echoed field, which is how each form is checked.
        params.put("storeId", "1001");
        // The value mixes a space, non-ASCII text and an ampersand, so each request form must
        // encode it for it to arrive unchanged.
        params.put("note", "门店 A&B");
        // Sizes 123 and 45 bytes show up again in the echoed part list.
        File a = tmp.newFile("a.png"), b = tmp.newFile("b.txt");
        Files.write(a.toPath(), new byte[123]);
        Files.write(b.toPath(), new byte[45]);
        // Rec<Object> records raw string results.
        Rec<Object> get = new Rec<>(), string = new Rec<>(), upload = new Rec<>();
        // The anonymous subclasses record Echo as their superclass's type argument, the only place
        // that type survives erasure at runtime for a JSON callback to parse into.
        Rec<Echo> query = new Rec<Echo>() { }, form = new Rec<Echo>() { };
        client.get("echo", params, null, get);
        client.postQuery("echo", params, null, query);
        client.postForm("echo", params, null, form);
        client.postString("echo", params, null, string);
        client.upload("echo", Collections.singletonMap("storeId", "1001"), Arrays.asList(a, b), upload);
        // Waits for all five; done needs both a completion and a recorded value, so a completion
        // with no result does not count.
        AppDriver.idleUntil(() -> get.done() && query.done() && form.done() && string.done() && upload.done());
        // One more idle lets any stray second callback arrive before the counts are checked.
        AppDriver.idle();
        for (Rec<?> each : Arrays.asList(get, query, form, string, upload)) {
            // Exactly one onCompleted per request, never a repeat.
            assertEquals(1, each.completed);
        }

        // echo() reads the server's record of the request from the parsed bean or from the raw
        // reply text.
        assertEquals("GET", echo(get).get("method"));
        assertEquals(params, echo(get).get("query"));
        assertEquals("POST", echo(query).get("method"));
        assertEquals(params, echo(query).get("query"));
        assertEquals(params, echo(form).get("form"));
        // postString sends the params as a JSON body; the server echoes it back as text, and here
        // it is parsed back into a map for comparison.
        assertEquals(params, new Gson().fromJson((String) echo(string).get("body"), Map.class));
        List<?> parts = (List<?>) echo(upload).get("parts");
        // Each part is reduced to name|filename|size. Gson reads JSON numbers as doubles, so the
        // four-character "1001" gives 4.0 and the files give 123.0 and 45.0. Files are named file0
        // and file1 in list order, and the plain field has no filename.
        assertEquals(new HashSet<>(Arrays.asList("storeId|null|4.0", "file0|a.png|123.0", "file1|b.txt|45.0")), parts.stream()
                .map(p -> ((Map<?, ?>) p).get("name") + "|" + ((Map<?, ?>) p).get("filename") + "|" + ((Map<?, ?>) p).get("size"))
                .collect(Collectors.toSet()));
    }

    @Test
    public void requestFailuresReachCallbackAsErrorDataOrError() throws Exception {
        RetrofitClient client = retrofit();
        Map<String, String> wrong = new HashMap<>();
        wrong.put("userName", "store01");
        wrong.put("password", "bad");
        Rec<Echo> refused = new Rec<Echo>() { }, missing = new Rec<Echo>() { }, notJson = new Rec<Echo>() { };
        Rec<Object> notImage = new Rec<>();
        ShadowBitmapFactory.setAllowInvalidImageData(false); // undecodable bytes give null, as on a device
        // A wrong password gives a business code and message through onErrorData, recorded as "1:"
        // plus the message.
        client.postQuery("StoreController/login", wrong, null, refused);
        // A path with no file behind it fails at the HTTP level and reaches onError.
        client.postQuery("files/none.apk", wrong, null, missing);
        // The package bytes are not JSON, so the reply fails to parse and arrives as code 500 with
        // its message through onErrorData.
        client.postQuery("files/app.apk", wrong, null, notJson);
        // The same bytes cannot decode as an image, so the image callback gets onError.
        client.downloadImage("files/app.apk", new HashMap<>(), null, notImage);
        AppDriver.idleUntil(() -> refused.done() && missing.done() && notJson.done() && notImage.done());
        AppDriver.idle();
        assertEquals(Collections.singletonList("1:账号或密码错误"), refused.got);
        // Only the prefix is checked; the message after it is left open here.
        assertTrue(missing.got.toString(), missing.value().toString().startsWith("error:"));
        assertEquals(Collections.singletonList("500:服务器数据异常"), notJson.got);
        assertEquals(Collections.singletonList("error:图片解析失败"), notImage.got);
        // A failed image request still completes once.
        assertEquals(1, notImage.completed);

        // the release interceptor turns a reply other than 200 into an error
        Request request = new Request.Builder().url(server.url() + "files/none.apk").build();
        try {
            // A bare OkHttp client with only the release interceptor, so a 404 reaches the
            // interceptor and not the library's callbacks.
            new OkHttpClient.Builder().addInterceptor(new ReleaseInterceptor()).build().newCall(request).execute();
            fail("a 404 passed as a reply");
        } catch (ResponseErrorCodeException e) {
            // The exception message starts with the status code.
            assertTrue(e.getMessage(), e.getMessage().startsWith("错误：404"));
        }
    }

    // 3. downloads

    @Test
    public void downloadsImageFileApkAndResumeFromSavedRecord() throws Exception {
        // A 40 by 30 image; its pixel area, 1200, is checked after decoding.
        png(files.resolve("pic.png"), 40, 30);
        Files.write(files.resolve("doc.txt"), "对账单".getBytes("UTF-8"));
        RetrofitClient client = retrofit();
        Rec<Object> image = new Rec<>(), file = new Rec<>(), resume = new Rec<>();
        client.downloadImage("files/pic.png", new HashMap<>(), null, image);
        File doc = new File(tmp.getRoot(), "doc.txt");
        // downloadFile takes the base address separately plus a save path, and its callback
        // receives that path.
        client.downloadFile(server.url(), "files/doc.txt", new HashMap<>(), doc.getPath(), file);
        File apkFile = new File(tmp.getRoot(), "new.apk");
        // Progress may arrive on a background thread, hence the copy-on-write list; each entry
        // holds read, length and done as 1 or 0.
        List<long[]> progress = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous subscriber set a flag the wait below can read.
        boolean[] apkDone = new boolean[1];
        client.downloadAPK(server.url(), "files/app.apk", apkFile,
                (read, length, done) -> progress.add(new long[]{read, length, done ? 1 : 0}), new Subscriber<Object>() {
                    public void onCompleted() { apkDone[0] = true; }
                    // Throwing turns a download failure into a test failure instead of a silent
                    // wait timeout.
                    public void onError(Throwable e) { throw new AssertionError(e); }
                    public void onNext(Object o) { }
                });

        // the resumable download: 1000 bytes already on disk, its record kept in Room
        File part = new File(tmp.getRoot(), "part.apk");
        // 1000 zero bytes stand for the part already fetched.
        Files.write(part.toPath(), new byte[1000]);
        DownInfo info = new DownInfo();
        info.setSavePath(part.getPath());
        // With a count of 300000 and 1000 read, the resume has 299000 bytes left to fetch from
        // offset 1000.
        info.setCountLength(apk.length);
        info.setReadLength(1000);
        AppDatabaseHelper db = AppDatabaseHelper.instance(app);
        // The insert completes off the calling thread, so the wait below polls until the record is
        // readable.
        db.insertDownInfo(info);
        AppDriver.idleUntil(() -> !db.getAll().isEmpty());
        // The record read back from Room is used, not the local object, so the resume works only
        // from stored fields.
        DownInfo record = db.getAll().get(0);
        client.breakpointDownload("files/app.apk", record, resume);
        AppDriver.idleUntil(() -> image.done() && file.done() && apkDone[0] && resume.done());

        assertEquals(40 * 30, ((Bitmap) image.value()).getWidth() * ((Bitmap) image.value()).getHeight());
        assertEquals(doc.getPath(), file.value());
        assertEquals("对账单", new String(Files.readAllBytes(doc.toPath()), "UTF-8"));
        assertArrayEquals(apk, Files.readAllBytes(apkFile.toPath()));
        assertEquals(part.getPath(), resume.value());
        // The expected file keeps the 1000 zeros at the front and matches the package from byte
        // 1000 to 299999, proving the resume wrote from the offset rather than from the start.
        byte[] expected = apk.clone();
        Arrays.fill(expected, 0, 1000, (byte) 0);
        assertArrayEquals(expected, Files.readAllBytes(part.toPath()));

        // progress: the whole length each time, growing reads, the last one done at the full length
        for (int i = 0; i < progress.size(); i++) {
            assertEquals(apk.length, progress.get(i)[1]);
            assertTrue(i == 0 || progress.get(i)[0] >= progress.get(i - 1)[0]);
        }
        // The final entry must be {300000, 300000, 1}.
        assertArrayEquals(new long[]{apk.length, apk.length, 1}, progress.get(progress.size() - 1));
    }

    @Test
    public void resumeThatCannotWriteReportsErrorNotSuccess() throws Exception {
        DownInfo info = new DownInfo();
        // The save path lies under a regular file, so its directory cannot be created and the
        // write fails.
        info.setSavePath(tmp.newFile("plain").getPath() + "/under/file.apk");
        info.setCountLength(apk.length);
        Rec<Object> resume = new Rec<>();
        retrofit().breakpointDownload("files/app.apk", info, resume);
        AppDriver.idleUntil(resume::done);
        // One callback value only, an error, so a failed write is never also reported as success.
        assertEquals(1, resume.got.size());
        assertTrue(resume.got.toString(), resume.value().toString().startsWith("error:"));
    }

    // 4. controls and bases

    @Test
    public void controlsDrawAndShowTheirLayouts() throws Exception {
        // The QR image is checked by decoding it with ZXing and comparing the text.
        Bitmap qr = QR_CodeHelper.createQRImage("1001|核销码 88886666", 240, 240, Color.BLACK);
        int[] pixels = new int[240 * 240];
        // ARGB pixels copied out row by row, the form RGBLuminanceSource takes.
        qr.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        assertEquals("1001|核销码 88886666", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)))).getText());
        // Empty content yields null rather than a blank image.
        assertNull(QR_CodeHelper.createQRImage("", 240, 240, Color.BLACK));

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Up color blue, down color red, border green, text white, text size 20.
        CustomCommonButton button = new CustomCommonButton(screen, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.upbgcolor, "#ff0000ff").addAttribute(R.attr.downbgcolor, "#ffff0000")
                .addAttribute(R.attr.borderColor, "#ff00ff00").addAttribute(R.attr.textColor, "#ffffffff")
                .addAttribute(R.attr.text, "确认").addAttribute(R.attr.text_size, "20").build());
        // Measured and laid out at exactly 200 by 80 so drawing has a real size.
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 80);
        ShadowLegacyCanvas up = draw(button);
        // In the up state: one rounded-rect fill, four border lines in green, and the label drawn
        // once in white.
        assertEquals(1, up.getRoundRectPaintHistoryCount());
        assertEquals(4, up.getLinePaintHistoryCount());
        assertEquals(Color.GREEN, up.getDrawnLine(0).paint.getColor());
        assertEquals("确认", up.getDrawnTextEvent(0).text);
        assertEquals(Color.WHITE, up.getDrawnTextEvent(0).paint.getColor());
        // a border and a text size set after construction, on a button made without a border
        CustomCommonButton plain = new CustomCommonButton(screen, Robolectric.buildAttributeSet().addAttribute(R.attr.text, "取消").build());
        // Both set after construction, on a button built with only a text.
        plain.setBorderColor(Color.GREEN);
        plain.setTextSize(30);
        plain.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        plain.layout(0, 0, 200, 80);
        ShadowLegacyCanvas set = draw(plain);
        assertEquals(4, set.getLinePaintHistoryCount());
        // The size set in sp is drawn at spToPixels of 30, so the setter converts the same way as
        // the helper.
        assertEquals(CustomCommonButton.spToPixels(screen, 30), set.getDrawnTextEvent(0).paint.getTextSize(), 0);

        CustomToast.makeText(screen, "已核销", R.drawable.toast_bg, Toast.LENGTH_SHORT).show();
        assertEquals("已核销", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText());

        // Title and content go in through setters before builder runs.
        AlertDialog alert = new AlertDialog(screen);
        alert.setTitleTx("提示");
        alert.setContentTx("确定退出登录？");
        // Empty left and right labels fall back to the default texts asserted below.
        alert.setLeftTx("");
        alert.setRightTx("");
        boolean[] right = new boolean[1];
        boolean[] left = new boolean[1];
        // builder(false) comes first; the listeners are chained on what it returns.
        alert.builder(false).setRightView(v -> right[0] = true).setLeftView(v -> left[0] = true);
        alert.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(shown, R.id.title_tx));
        assertEquals("确定退出登录？", text(shown, R.id.content_tx));
        assertEquals("取消", text(shown, R.id.left_txt));
        assertEquals("确定", text(shown, R.id.right_txt));
        // The right click runs its listener and dismisses the dialog.
        shown.findViewById(R.id.right_ly).performClick();
        assertTrue(right[0]);
        assertFalse(alert.isShowing());
        alert.show();
        // The Dialog captured on the first show is clicked after the second show, so show must
        // reuse one dialog.
        shown.findViewById(R.id.left_ly).performClick();
        assertTrue(left[0] && !alert.isShowing());

        // the advert pager pages the images through GlideUtil and maps clicks to the image index
        png(files.resolve("ad0.png"), 64, 32);
        png(files.resolve("ad1.png"), 20, 40);
        List<String> urls = Arrays.asList(server.url() + "files/ad0.png", server.url() + "files/ad1.png");
        ViewPager pager = pager(screen);
        screen.addContentView(pager, new ViewGroup.LayoutParams(-1, -1));
        AdvertImagePagerAdapter<String> adverts = new AdvertImagePagerAdapter<>(screen, urls);
        // With the infinite loop on, the load callback receives the image index, and
        // urls.get(position) is used for it.
        adverts.setInfiniteLoop(true).setLoad((view, position) -> GlideUtil.loadImage(view, urls.get(position)));
        int[] clicked = {-1};
        adverts.setOnItem(position -> clicked[0] = position);
        pager.setAdapter(adverts);
        // Starts well inside the looping range rather than at the first page.
        pager.setCurrentItem(3, false);
        int width = ScreenUtil.getScreenWidth(screen);
        View[] tall = new View[1];
        // Waits until both images are loaded and sized; the width*2 page is the one showing ad1.
        AppDriver.idleUntil(() -> (tall[0] = page(pager, width * 2)) != null && page(pager, width / 2) != null);
        tall[0].performClick();
        // The tall page shows ad1, so index 1 is reported whatever its position in the pager.
        assertEquals(1, clicked[0]);

        // one image rounded two ways gets two results; an empty path puts the default image behind a view
        ImageView rounded = sized(screen), framed = sized(screen);
        // Both views load the 20-pixel-wide image, and width 20 marks each load as finished.
        GlideUtil.loadStringRes(rounded, urls.get(1), GlideUtil.roundedConfig(4));
        AppDriver.idleUntil(() -> ((BitmapDrawable) rounded.getDrawable()).getBitmap().getWidth() == 20);
        GlideUtil.loadStringRes(framed, urls.get(1), GlideUtil.roundedWithBorderConfig(10, Color.RED));
        AppDriver.idleUntil(() -> ((BitmapDrawable) framed.getDrawable()).getBitmap().getWidth() == 20);
        // The two transformations give different bitmaps, not one shared cached result.
        assertNotSame(((BitmapDrawable) rounded.getDrawable()).getBitmap(), ((BitmapDrawable) framed.getDrawable()).getBitmap());
        View behind = new View(screen);
        // An empty path sets the default image as the view's background.
        GlideUtil.loadTarget(screen, "", behind);
        assertEquals(R.drawable.common_icon_def, shadowOf(behind.getBackground()).getCreatedFromResId());
    }

    @Test
    public void baseActivitiesRunTheSubclassScreen() {
        // setup() runs the full lifecycle through resume, so startView has run.
        ActivityController<Screen> run = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = run.get();
        // started is true only when the toast helper and bus were both set before startView.
        assertTrue(screen.started);
        // The activity registered itself as the current one in the base's manager.
        assertSame(screen, screen.mActivityManager.currentActivity());
        screen.showDialog();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // finished while the loading dialog shows: the dialog closes with the screen
        screen.finish();
        // Driven through destroy so the base's teardown runs while the dialog is still showing.
        run.pause().stop().destroy();
        assertFalse(shown.isShowing());

        Tabs tabs = Robolectric.buildActivity(Tabs.class).setup().get();
        // Two tabs, one for each title from initTitle.
        assertEquals(2, tabs.tabs.getTabCount());
        assertEquals("待处理", tabs.tabs.getTabAt(0).getText());
        assertEquals("已完成", tabs.tabs.getTabAt(1).getText());
        // The first page is added once setup completes.
        assertTrue(tabs.pages.get(0).isAdded());
        // started was set in startView, which saw an adapter with two pages, so the pager is
        // filled before startView.
        assertTrue(tabs.started);

        // the first switchFragment has no fragment to hide
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // startView's switchFragment added the first fragment.
        assertTrue(main.first.isAdded());
        main.showSecond();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching hides the earlier fragment rather than removing it.
        assertTrue(main.first.isHidden());
        assertTrue(main.second.isAdded());
        // the shown fragment again (its tab tapped twice) stays shown
        main.showSecond();
        // The idle runs the posted fragment transaction before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.second.isAdded() && !main.second.isHidden());

        Mvp mvp = Robolectric.buildActivity(Mvp.class).setup().get();
        // The presenter holds this activity as its view.
        assertSame(mvp, mvp.presenter.view());
        // The presenter shares the activity's toast helper.
        assertSame(mvp.mToastUtils, mvp.presenter.mToastUtils);
        assertTrue(mvp.page.isAdded() && !mvp.page.isHidden());
        // startView already showed this page; showing it again must leave it shown.
        mvp.showPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mvp.page.isAdded() && !mvp.page.isHidden());

        // the replacing switchFragment before any fragment is shown
        assertTrue(Robolectric.buildActivity(MvpReplacing.class).setup().get().page.isAdded());
        // Replacing mode with nothing shown yet still adds the fragment.
        ActivityController<MainReplacing> replacing = Robolectric.buildActivity(MainReplacing.class).setup();
        assertTrue(replacing.get().first.isAdded());
        // finished while a request's loading dialog shows: the dialog closes with the screen
        replacing.get().showDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        replacing.get().finish();
        replacing.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    // callers' screens and helpers

    public static class Screen extends BaseActivity {
        /**
         * Set in startView only when the base fields it checks are already set.
         */
        boolean started;

        /**
         * A layout from the app resources; every nested screen reuses it.
         */
        @Override
        protected int setViewId() { return R.layout.activity_net_error; }

        @Override
        protected void startView() {
            started = mToastUtils != null && mAppBus != null;
        }
    }

    /**
     * Tab base given a tab layout and pager built in code, plus two plain pages.
     */
    public static class Tabs extends TabBaseActivity {
        TabLayout tabs;
        ViewPager pager;
        final List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment());
        boolean started;

        @Override
        protected int setViewId() { return R.layout.activity_net_error; }

        @Override
        public TabLayout initTabLayout() {
            // Built and added as content the first time it is asked for; later calls return the
            // same view instead of adding another.
            if (tabs == null) addContentView(tabs = new TabLayout(this), new ViewGroup.LayoutParams(-1, -2));
            return tabs;
        }

        @Override
        public ViewPager initViewPager() {
            // Same lazy build as the tab layout; pager() gives it the id a ViewPager needs.
            if (pager == null) addContentView(pager = pager(this), new ViewGroup.LayoutParams(-1, -1));
            return pager;
        }

        @Override
        public List<String> initTitle() { return Arrays.asList("待处理", "已完成"); }

        @Override
        public List<Fragment> initFragments() { return pages; }

        @Override
        protected void startView() {
            // Reads the adapter, so it fails with a null pointer if startView runs before the
            // pager is filled.
            started = pager.getAdapter().getCount() == 2;
        }
    }

    public static class Main extends MainTabBaseActivity {
        final Fragment first = new Fragment(), second = new Fragment();

        @Override
        protected int setViewId() { return R.layout.activity_net_error; }

        @Override
        protected void startView() {
            // The first switch, with nothing shown yet.
            switchFragment(first, android.R.id.content);
        }

        void showSecond() {
            switchFragment(second, android.R.id.content);
        }
    }

    public static class MainReplacing extends Main {
        @Override
        protected void startView() {
            // The three-argument form with true, used before any fragment is shown.
            switchFragment(first, android.R.id.content, true);
        }
    }

    public static class Mvp extends BaseMvpActivity<Mvp, Presenter> {
        final Fragment page = new Fragment();

        /**
         * The base calls this to make the presenter it attaches to the activity.
         */
        @Override
        protected Presenter createPresenter() { return new Presenter(); }

        @Override
        protected int setViewId() { return R.layout.activity_net_error; }

        @Override
        protected void startView() {
            // Shows the page through the same method the test calls again later.
            showPage();
        }

        void showPage() {
            switchFragment(page, android.R.id.content);
        }
    }

    public static class MvpReplacing extends Mvp {
        @Override
        protected void startView() {
            // Replacing form of the switch, used at start.
            switchFragment(page, android.R.id.content, true);
        }
    }

    public static class Presenter extends BasePresenter<Mvp> {
        /**
         * Exposes the protected getView so the test can check the attached activity.
         */
        Mvp view() { return getView(); }
    }

    public static class Echo extends BaseBean {
        /**
         * Filled from the reply's JSON, holding what the server received.
         */
        Map<String, Object> data;
    }

    /** Records what a request hands its callback: values, "code:data" and "error:message". */
    static class Rec<T> implements ResponseJsonCallBack<T>, ResponseStringCallBack, ResponseImageCallBack {
        /**
         * Callbacks may run on other threads, hence a copy-on-write list.
         */
        final List<Object> got = new CopyOnWriteArrayList<>();
        /**
         * Volatile so the polling thread sees increments made on callback threads.
         */
        volatile int completed;

        /**
         * Both a completion and at least one value are needed, so either alone keeps the wait
         * going.
         */
        boolean done() { return completed > 0 && !got.isEmpty(); }
        /**
         * The first recorded value; callers check the list size where a second value matters.
         */
        Object value() { return got.get(0); }
        public void onStart() { }
        public void onCompleted() { completed++; }
        public void onSuccess(T t) { got.add(t); }
        public void onSuccess(String s) { got.add(s); }
        public void onSuccess(Bitmap b) { got.add(b); }
        public void onErrorData(int code, String data) { got.add(code + ":" + data); }
        public void onError(String msg) { got.add("error:" + msg); }
    }

    private RetrofitClient retrofit() {
        // The routed network service's client builder, using the host set in setUp.
        return ARouter.getInstance().navigation(NetworkService.class).retrofitClient().builder();
    }

    /** The package at path carries the installed app's signature. */
    private void signedLikeApp(String path) {
        // The same array goes on both package infos below, so any comparison of the two finds them
        // equal.
        Signature[] signature = {new Signature("3082014a30")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signature;
        // Archive info is registered for this exact path, so only a package saved there carries
        // the signature.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, archive);
        // Sets the installed app's own signature to match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signature;
    }

    /** What the stand-in's /echo received, from the parsed bean or the reply text the callback got. */
    private static Map<?, ?> echo(Rec<?> reply) {
        // A JSON callback yields an Echo directly; a string callback yields text that is parsed
        // into Echo first.
        return reply.value() instanceof Echo ? ((Echo) reply.value()).data : new Gson().fromJson((String) reply.value(), Echo.class).data;
    }

    /** The advert page whose image GlideUtil sized to the given height. */
    private static View page(ViewPager pager, int height) {
        // Each pager child is a page group whose first child is the image view sized by GlideUtil.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (page.getChildAt(0).getLayoutParams().height == height) {
                return page;
            }
        }
        // Null until that page is laid out with its height, so idleUntil keeps retrying.
        return null;
    }

    private static ImageView sized(android.content.Context context) {
        ImageView view = new ImageView(context);
        // A fixed 64 by 64 size gives the loader a target size to load into.
        view.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        return view;
    }

    private static ViewPager pager(android.content.Context context) {
        ViewPager pager = new ViewPager(context);
        // View state saving keys on the id, and generateViewId keeps it clear of ids from the
        // layout.
        pager.setId(View.generateViewId());
        return pager;
    }

    private static void png(Path path, int w, int h) throws Exception {
        // A blank RGB image; only its width and height matter to the tests.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", path.toFile());
    }

    private static ShadowLegacyCanvas draw(View view) {
        // A bitmap the size of the laid-out view; zero width or height would make createBitmap
        // throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // The shadow canvas records the draw calls the assertions read back.
        return (ShadowLegacyCanvas) Shadow.extract(canvas);
    }
}
