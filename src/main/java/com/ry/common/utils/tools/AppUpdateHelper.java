/*
 * Drives an in-app upgrade for one Activity. It shows the update dialog, gets storage permission
 * through the app bus, downloads the package with the shared Retrofit client, and reports progress
 * in a notification and a progress bar. It then installs the package after checking that its
 * signature matches the running app. A download starts in one of three ways: from the dialog's
 * confirm button once a granted-permission message arrives, from the metered-network dialog, or
 * from the Wi-Fi receiver when the device joins Wi-Fi. All three paths share the flags
 * isFinishDownload and handleWifiBroadcast, so only one download runs at a time. The value "0" in
 * isForce marks a forced upgrade: dialogs stay open, the back key is blocked and cancelling exits
 * the app.
 */
package com.ry.common.utils.tools;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.mob.tools.utils.UIHandler;
import com.orhanobut.logger.Logger;
import com.ry.common.utils.R;
import com.ry.common.utils.common_bean.AppExitBean;
import com.ry.common.utils.common_bean.PermissionMsgBean;
import com.ry.common.utils.network.download.DownloadProgressListener;
import com.ry.common.utils.network.exception.ResponseErrorCodeException;
import com.ry.common.utils.network.service.NetworkService;
import com.ry.common.utils.network.util.RetrofitClient;
import com.ry.common.utils.tools.service.ToolsService;
import com.ry.common.utils.widget.AlertDialog;
import com.squareup.otto.Subscribe;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.yanzhenjie.permission.AndPermission;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.HashSet;

import rx.Subscriber;

/**
 * 最新app包下载更新
 * 使用：设置 AndPermission.with(this).requestCode(REQUEST_CODE_PERMISSION)
 .permission(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)...
 */
public class AppUpdateHelper implements Handler.Callback {

    //供Activity使用的构造函数
    public AppUpdateHelper(Activity activity) {
        this.mActivity = activity;
        // The client comes from the NetworkService that ARouter finds, and downloadAPKByUrl hands
        // every download to it.
        this.mRetrofitClient = ARouter.getInstance().navigation(NetworkService.class).retrofitClient();
        // 接收存储权限结果与退出请求（onStoragePermission、onAppExit）
        ARouter.getInstance().navigation(ToolsService.class).getAppBus().register(this);
    }

    //供外部使用的构造函数，设置下载地址、更新说明、版本及是否强制更新
    public AppUpdateHelper(Activity activity, String apkUrl, String remarkTip, String versionStr, String isForceUpgrade) {
        // Chains to the first constructor, so the bus registration happens once. isForce is
        // compared with "0" everywhere, so any other value, null included, counts as an optional
        // upgrade.
        this(activity);
        this.mApkDownloadPath = apkUrl;
        this.mRemark = remarkTip;
        this.mVersion = versionStr;
        this.isForce = isForceUpgrade;
    }

    /**
     * 本实例所请求的存储权限结果（PermissionUtil.checkStoragePermission）：已授予时开始下载
     */
    @Subscribe
    public void onStoragePermission(PermissionMsgBean msg) {
        // The bus delivers every storage-permission result in the app, so three checks narrow it
        // to this helper: the permission group, the class name of this Activity, and
        // isAskingStorage, which only the update dialog's confirm button sets.
        if (isAskingStorage && PermissionUtil.storagePermissionGroupStr.equals(msg.getPermission())
                && mActivity.getClass().getName().equals(msg.getClassName())) {
            // Cleared before acting, so a repeated message for the same request cannot start a
            // second download. A denial just drops the request.
            isAskingStorage = false;
            if (msg.isGranted()) {
                setupNotification();
                downloadAPKByUrl(false);
            }
        }
    }

    /**
     * 强制更新被取消（forceExitApp）：退出应用
     */
    @Subscribe
    public void onAppExit(AppExitBean exit) {
        // Every registered helper receives this message, and finishAffinity closes this Activity
        // and the ones below it in the same task.
        if (exit.isExit) {
            mActivity.finishAffinity();
        }
    }

    /**
     * 是否开始自动下载更新包
     */
    public boolean isAutoDownload() {
        // True only when both storage permissions are held and the active network is Wi-Fi. Any
        // other network, no network or a null Activity gives false.
        if (mActivity != null) {
            //拥有读写权限，已联网且是wifi网络
            if (AndPermission.hasPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeInfo = cm.getActiveNetworkInfo();
                if (activeInfo != null && activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Apk已经下载完成，安装dialog提示
     *
     * @param apkUrl Apk存放路径
     */
    public void showInstallConfirmDialog(final String apkUrl) {

        if (mActivity == null) {
            Logger.e("showInstallConfirmDialog()　获取Activity为空");
            return;
        }
        View fullScreencustomView = LayoutInflater.from(mActivity).inflate(R.layout.app_update_dialog, null);
        final AlertDialog noticeDialog = new AlertDialog(mActivity, fullScreencustomView);
        int w = DisplayUtil.getWindowWidth(mActivity);
        int widthDip = DisplayUtil.px2dip(mActivity, w);
        // The dialog is 80 percent of the window width in dp: a window of 360 dp gives 288.
        final int dialogWidth = (int) (widthDip * 0.8);
        noticeDialog.setDialogWight(dialogWidth);
        noticeDialog.customBuilder();
        noticeDialog.setCanceledOnTouchOutside(false);

        final Button cancelDialog = (Button) fullScreencustomView.findViewById(R.id.update_cancel);
        // okBtn and mProgressBar are fields so the download callbacks can relabel the button and
        // move the bar of whichever dialog was opened last.
        okBtn = (Button) fullScreencustomView.findViewById(R.id.update_ok);
        TextView contentTv = (TextView) fullScreencustomView.findViewById(R.id.update_content);
        TextView versionTv = (TextView) fullScreencustomView.findViewById(R.id.update_version_code);
        mProgressBar = (NumberProgressBar) fullScreencustomView.findViewById(R.id.download_progress_bar);

        versionTv.setText(String.format(mActivity.getString(R.string.update_version), mVersion));
        contentTv.setText(mRemark);

        // Cancelling also drops the Wi-Fi receiver, so a later connectivity change cannot start a
        // download behind the closed dialog. forceExitApp exits only for a forced upgrade.
        noticeDialog.setCancelButton(cancelDialog, new View.OnClickListener() {
            public void onClick(View v) {
                unregisterWifiConnectedBroadcast();
                forceExitApp();
            }
        });

        noticeDialog.setOkButton(okBtn, new View.OnClickListener() {
            public void onClick(View v) {//点击先安装，安装包路径不为空时才显示安装dialog，故无需判空处理
                installApk(apkUrl);
                // For a forced upgrade the dialog stays open, so the user can only install, or
                // cancel and exit.
                if (!"0".equals(isForce)) {//非强制更新时关闭dialog
                    noticeDialog.dismiss();
                }
            }
        });

        //强制更新阻挡返回键
        if ("0".equals(isForce)) {
            noticeDialog.interceptBackKey();
        }

        //如果Activity已销毁，则不弹安装更新dialog提示
        if (!mActivity.isFinishing()) {
            noticeDialog.show();
        }
    }

    /**
     * 安装apk
     *
     * @param apkUrl 安装包路径
     */
    public void installApk(String apkUrl) {
        //8.0系统重新授予安装APK权限（如果没有这一步，将不会弹出安装确认对话框）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and later the app needs the user's permission to install unknown
            // apps. Without it, the settings page for this package opens, and the install intent
            // is still sent right after.
            boolean haveInstallPermission = mActivity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mActivity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                //安装低版本APK
                installApkInLowVersion(apkUrl);
            } else { //直接调用安装
                installApkInLowVersion(apkUrl);
            }
        } else {
            installApkInLowVersion(apkUrl);
        }
    }

    /**
     * 安装apk，7.0及以上版本的Android系统通过FileProvider提供安装包
     *
     * @param apkUrl 安装包路径
     */
    public void installApkInLowVersion(String apkUrl) {
        // Returns without a message to the user when the file is gone or its signatures differ
        // from the installed app, so such a package never reaches the installer.
        File apkFile = new File(apkUrl);
        if (!apkFile.exists()) {
            return;
        }
        if (!matchesAppSignature(apkFile)) {
            Logger.e("安装包签名与当前应用不一致：" + apkUrl);
            return;
        }
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        //执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 7.0 a file URI cannot be passed to another app, so the package is
            // shared through the FileProvider whose authority is the package name plus
            // ".provider". The read-grant flag lets the installer open it.
            Uri apkUri = FileProvider.getUriForFile(mActivity, mActivity.getApplicationContext().getPackageName() + ".provider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(apkFile);
            //由非activity开启activity
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        mActivity.startActivity(intent);
        // The Activity is finished once the installer has been launched.
        mActivity.finish();
    }

    /**
     * 安装包签名是否与当前应用签名一致
     */
    private boolean matchesAppSignature(File apkFile) {
        PackageManager pm = mActivity.getPackageManager();
        // GET_SIGNATURES reads the certificates of the uninstalled archive. A file that cannot be
        // parsed, or one with no signatures, fails the check.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
            // The sets are compared, so order does not matter and duplicates collapse: archive {A,
            // B} matches installed {B, A}, while {A} does not match {A, B}.
            return installedInfo.signatures != null
                && new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)).equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the running package cannot be found, the check fails and nothing is installed.
            return false;
        }
    }

    /**
     * 更新提示dialog
     */
    public void showUpdateDialog() {
        if (mActivity == null) {
            Logger.e("showUpdateDialog()　获取Activity为空");
            return;
        }
        final View fullScreencustomView = LayoutInflater.from(mActivity).inflate(R.layout.app_update_dialog, null);
        final AlertDialog noticeDialog = new AlertDialog(mActivity, fullScreencustomView);
        int w = DisplayUtil.getWindowWidth(mActivity);
        int widthDip = DisplayUtil.px2dip(mActivity, w);
        final int dialogWidth = (int) (widthDip * 0.8);
        noticeDialog.setDialogWight(dialogWidth);
        noticeDialog.customBuilder();
        noticeDialog.setCanceledOnTouchOutside(false);

        final Button cancelDialog = (Button) fullScreencustomView.findViewById(R.id.update_cancel);
        okBtn = (Button) fullScreencustomView.findViewById(R.id.update_ok);
        TextView contentTv = (TextView) fullScreencustomView.findViewById(R.id.update_content);
        TextView versionTv = (TextView) fullScreencustomView.findViewById(R.id.update_version_code);

        mProgressBar = (NumberProgressBar) fullScreencustomView.findViewById(R.id.download_progress_bar);

        versionTv.setText(String.format(mActivity.getString(R.string.update_version), mVersion));
        contentTv.setText(mRemark);

        // Here cancelling only calls forceExitApp, so an optional upgrade is simply declined.
        noticeDialog.setCancelButton(cancelDialog, new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceExitApp();
            }
        });
        noticeDialog.setOkButton(okBtn, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this helper as waiting, so onStoragePermission starts the download when a
                // granted result comes back over the app bus.
                isAskingStorage = true;
                PermissionUtil.checkStoragePermission(mActivity);

                if (!"0".equals(isForce)) {//非强制更新时关闭dialog
                    noticeDialog.dismiss();
                }
            }
        });

        //强制更新阻挡返回键
        if ("0".equals(isForce)) {
            noticeDialog.interceptBackKey();
        }

        //如果Activity已销毁，则不弹安装更新dialog提示
        if (!mActivity.isFinishing()) {
            noticeDialog.show();
        }
    }

    /**
     * 4G网络时的网络选择dialog
     */
    public void showNetworkChooseDialog() {
        if (mActivity == null) {
            Logger.e("showNetworkChooseDialog()　获取Activity为空");
            return;
        }
        // Shown for a non-Wi-Fi network. Both buttons lead to a download: the left one at once,
        // the right one now if Wi-Fi is already active, otherwise after it connects.
        AlertDialog dialog = new AlertDialog(mActivity);
        dialog.setContentHeight(150);
        dialog.setContentTx("当前不是WiFi网络，继续下载会产生一定流量费用，是否开启WiFi？");
        dialog.setLeftTx("土豪下载");
        dialog.setRightTx("去开启WiFi");
        dialog.builder(false).show();
        dialog.setCanceledOnTouchOutside(false);

        dialog.setRightView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//监听网络切换的广播，判断网络切换成wifi后再自动下载
                // If Wi-Fi is already active, the download starts at once with a notification.
                // Otherwise the receiver is registered before the settings page opens, so the
                // switch to Wi-Fi is caught.
                if (isAutoDownload()) {
                    setupNotification();
                    downloadAPKByUrl(false);
                } else {
                    registerWifiConnectedBroadcast();
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    mActivity.startActivity(intent);
                }
            }
        });
        dialog.setLeftView(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads over the current network without calling setupNotification. The
                // notification manager and builder may then still be null, and the download
                // callbacks skip them through their null checks.
                downloadAPKByUrl(false);
            }
        });
    }

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private String mRemark;
    private String mVersion;
    /**
     * Set on each download to the install directory plus the fixed package name. The finished path
     * is also written to the install log file.
     */
    private String mDownloadApkSavePath = "";//下载的Apk包存放位置
    private Activity mActivity;
    private WifiConnectedReceiver mReceiver;
    /**
     * True for downloads started by the Wi-Fi receiver. onCompleted then asks before installing
     * instead of installing at once.
     */
    private boolean isWifiAutoDownload = false;//区分是自动下载还是wifi切换时下载
    /**
     * "0" means forced. The default "1" is an optional upgrade.
     */
    private String isForce = "1";
    private boolean handleWifiBroadcast = true;//Apk下载广播是否处理，达到广播只处理一次
    private boolean isAskingStorage = false;//正在等待本实例请求的存储权限结果

    /**
     * 当前未处于下载中
     */
    private boolean isFinishDownload = true;
    /**
     * 安装包文件
     */
    private File outputFile;
    /**
     * 确定/立即更新按钮
     */
    private Button okBtn;
    /**
     * 进度条
     */
    private NumberProgressBar mProgressBar;
    private RetrofitClient mRetrofitClient;
    /**
     * App下载地址：[http://]主机IP（或域名）[:端口号]/相对路径
     */
    private String mApkDownloadPath;

    /**
     * 下载APK
     */
    public void downloadAPKByUrl(boolean isWifiAutoLoading) {
        //执行进度条的显示
        mProgressBar.setVisibility(View.VISIBLE);
        //正在下载时防止重复下载
        if (!isFinishDownload) {
            // A second request while a download runs only relabels the button. The progress bar
            // above is still made visible.
            okBtn.setText("下载中");
            return;
        }
        // Without both storage permissions the call returns before any state changes, so it can be
        // tried again once permission is granted.
        if (!AndPermission.hasPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Logger.d("APK下载无权限");
            return;
        }
        // While handleWifiBroadcast is false, the Wi-Fi receiver ignores connectivity broadcasts,
        // so a network change cannot start a second download. onCompleted and onError set it back
        // to true.
        handleWifiBroadcast = false;
        isWifiAutoDownload = isWifiAutoLoading;
        //apk组件存放路径
        mDownloadApkSavePath = FileUtil.getInstallParentDir(mActivity) + PathConstant.APK_SAVE_NAME;
        // An empty download address throws rather than returning, so callers must first set it
        // through the five-argument constructor or setDownloadPathAndUpdateLogInfo.
        if (StringUtil.empty(mApkDownloadPath) || mActivity == null) {
            throw new NullPointerException("Get download file path is null, you must invoke setDownloadPathAndUpdateLogInfo(String apkUrl, String ramarkTip)  or new AppUpdateHelper(Activity activity, String apkUrl, String ramarkTip )at first");
        }
        //关闭http长连接
        System.setProperty("http.keepAlive", "false");

        //拆分为主机地址和相对路径（无协议头时按http://）
        String url = mApkDownloadPath.contains("://") ? mApkDownloadPath : "http://" + mApkDownloadPath;
        int split = url.indexOf("/", url.indexOf("://") + 3) + 1;
        String path = url.substring(split);
        url = url.substring(0, split);
        Logger.d("APK下载url: " + url + path);
        DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Multiply before dividing so integer division keeps the precision. 512000 of
                // 2048000 bytes gives 51200000 / 2048000 = 25. The long arithmetic keeps the
                // product from overflowing on large packages. An unknown length (-1) or 0 shows 0.
                int percent = contentLength > 0 ? (int) (100 * bytesRead / contentLength) : 0;
                Logger.d("DownloadProgressListener正在下载：" + percent + " %");
                // The percentage is posted through UIHandler to this helper's handleMessage, which
                // sets the progress bar.
                Message message = Message.obtain();
                message.obj = percent;
                UIHandler.sendMessage(message, AppUpdateHelper.this);
            }
        };
        outputFile = new File(mDownloadApkSavePath);

        if (outputFile.exists()) {
            // An earlier package at the same path is deleted before the new download writes there.
            outputFile.delete();
        }
        // Set only after every check has passed. onCompleted and onError set it back, and until
        // then further calls only relabel the button.
        isFinishDownload = false;
        mRetrofitClient.downloadAPK(url, path, outputFile, progressListener, new Subscriber() {
            @Override
            public void onStart() {
                if (mBuilder != null) {
                    mBuilder.setContentText(mActivity.getString(R.string.app_down_loading));
                }
                if (mNotificationManager != null) {
                    // Every notify and cancel call uses R.string.app_name as the notification id,
                    // so each update replaces the same single notification.
                    mNotificationManager.notify(R.string.app_name, mBuilder.build());
                }
                okBtn.setText("下载中");
            }

            @Override
            public void onCompleted() {
                // Marks the download done, then records the path so getCacheAPKInstallPath can
                // find this package later.
                isFinishDownload = true;
                //保存下载文件的信息
                writeInstallPath(mDownloadApkSavePath);

                if (mBuilder != null) {
                    mBuilder.setContentText(mActivity.getString(R.string.app_down_load_finished));
                }
                if (mNotificationManager != null) {
                    mNotificationManager.notify(R.string.app_name, mBuilder.build());
                    // The finished text is posted and then the notification is removed at once.
                    mNotificationManager.cancel(R.string.app_name);
                }
                //完成后注销wifi广播
                unregisterWifiConnectedBroadcast();

                handleWifiBroadcast = true;
                // A download started by the Wi-Fi receiver asks first through
                // showInstallConfirmDialog. One started by the user goes straight to the
                // installer.
                if (isWifiAutoDownload) {
                    showInstallConfirmDialog(mDownloadApkSavePath);
                } else {
                    installApk(mDownloadApkSavePath);
                }
                okBtn.setText("立即升级");
            }

            @Override
            public void onError(Throwable e) {
                new ResponseErrorCodeException("Apk更新包下载错误：" + e.getMessage() + "\n下载地址：" + mApkDownloadPath);
                // Both flags are reset, so the button or a later Wi-Fi change can start a new
                // attempt. Unlike in onCompleted, the Wi-Fi receiver stays registered here.
                isFinishDownload = true;
                handleWifiBroadcast = true;
                Logger.d("APK下载失败: " + e.toString());
                if (mBuilder != null) {
                    mBuilder.setContentText(mActivity.getString(R.string.app_down_load_failure));
                }
                if (mNotificationManager != null) {
                    mNotificationManager.notify(R.string.app_name, mBuilder.build());
                }
                okBtn.setText("立即升级");
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * 更新下载进度
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.obj != null) {
            // message.obj holds the Integer percentage from the progress listener. Returning false
            // lets the Handler also run its own handleMessage.
            mProgressBar.setProgress(Integer.parseInt(message.obj.toString()));
        }
        return false;
    }

    /**
     * 创建通知栏
     */
    public void setupNotification() {
        if (mActivity == null) {
            Logger.e("setupNotification()　获取Activity为空");
            return;
        }
        if (mNotificationManager == null) {
            // The manager and builder are created once and reused by every later call.
            mNotificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (mBuilder == null) {
            // The builder's channel id is the package name, which matches the channel created
            // below for Android 8.0 and later.
            mBuilder = new NotificationCompat.Builder(mActivity, mActivity.getPackageName());
            mBuilder.setSmallIcon(R.mipmap.icon_app)
                .setLargeIcon(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon_app))
                .setContentTitle(mActivity.getString(R.string.app_name))
                .setTicker(mActivity.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

            //NOTE Android 8.0的兼容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8.0 and later a notification needs a channel, so one named after the
                // app is registered with the package name as its id.
                NotificationChannel notificationChannel = new NotificationChannel(mActivity.getPackageName(), mActivity.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setShowBadge(true);
                notificationChannel.setDescription(mActivity.getString(R.string.app_name));
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
            // The first notification is posted only when the builder is first made. Later calls
            // leave the current notification unchanged.
            mNotificationManager.notify(R.string.app_name, mBuilder.build());
        }
    }

    /**
     * 注册广播监听网络是否连接上wifi
     */
    public void registerWifiConnectedBroadcast() {
        if (mActivity == null) {
            Logger.e("registerWifiConnectedBroadcast()　获取Activity为空");
            return;
        }
        if (mReceiver == null) {
            mReceiver = new WifiConnectedReceiver();
        }
        IntentFilter wifiReceiverFilter = new IntentFilter();
        wifiReceiverFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers mReceiver with the Activity. unregisterWifiConnectedBroadcast
        // removes it and clears the field.
        mActivity.registerReceiver(mReceiver, wifiReceiverFilter);
    }

    /**
     * 解绑此广播
     */
    public void unregisterWifiConnectedBroadcast() {
        if (mActivity == null) {
            Logger.e("unregisterWifiConnectedBroadcast()　获取Activity为空");
            return;
        }
        if (mReceiver != null) {
            // The field is cleared after unregistering, so a second call finds it null and does
            // nothing.
            mActivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public class WifiConnectedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity broadcasts are ignored while a download runs. downloadAPKByUrl clears
            // this flag and the download callbacks set it again.
            if (handleWifiBroadcast) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null) {
                    Logger.d("网络已连接");
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        //更新地址不存在时不再监听
                        if (StringUtil.empty(mApkDownloadPath)) {
                            // With no address to download from, the receiver removes itself.
                            unregisterWifiConnectedBroadcast();
                        } else {
                            // Automatic downloads run without a notification. A download started
                            // here asks before installing once it completes.
                            if (!isWifiAutoDownload) { //自动下载时，不创建通知栏进度条UI
                                // The flag read here is the one left by the last download, because
                                // downloadAPKByUrl(true) sets it only afterwards.
                                setupNotification();
                            }
                            // Passing true makes onCompleted show the install confirm dialog
                            // instead of installing at once.
                            downloadAPKByUrl(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * 在线更新清除缓存
     */
    public void removeCacheAPK() {
        // Deletes every entry of the install directory except the file named by
        // ANDROID_ID_FILE_NAME. File.delete fails on a subdirectory that still has contents, so
        // such a folder stays.
        String needDeleteFileParentPath = FileUtil.getInstallParentDir(mActivity);
        Logger.d("删除APK下载缓存目录：" + needDeleteFileParentPath);
        if (needDeleteFileParentPath != null) {
            File parentDir = new File(needDeleteFileParentPath);
            if (parentDir.exists() && parentDir.isDirectory()) {
                File[] files = parentDir.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        //保留日志文件.config.txt
                        if (!PathConstant.ANDROID_ID_FILE_NAME.equals(file.getName())) {
                            file.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Apk已下载的安装包地址
     */
    public String getCacheAPKInstallPath() {
        String cacheApkPath = getInstallPath();
        // readInstallPath returns an empty string when no log exists. Null here therefore means
        // that no path was recorded or that the file has since been deleted, for example by
        // removeCacheAPK.
        if (StringUtil.notEmpty(cacheApkPath) && new File(cacheApkPath).exists()) {
            return cacheApkPath;
        }
        return null;
    }

    /**
     * 更新APK下载url地址信息
     */
    public void setDownloadPathAndUpdateLogInfo(String apkDownloadPath, String remarkTip) {
        // Only the address and remark change. Version and force flag keep their earlier values.
        mApkDownloadPath = apkDownloadPath;
        mRemark = remarkTip;
    }

    /**
     * 获取存储文件路径log的地址
     */
    public String getInstallPath() {
        return readInstallPath();
    }

    /**
     * 保存下载App包的路径
     */
    private void writeInstallPath(String pathApk) {
        File file = new File(FileUtil.getInstallLogFilePath(mActivity));
        BufferedWriter bw = null;
        try {
            try {
                // An existing log is deleted, otherwise one is created. FileOutputStream then
                // creates or truncates the file either way, so it ends up holding just this path.
                if (file.exists()) {
                    file.delete();
                } else {
                    file.createNewFile();
                }
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), ConstantUtil.DEFAULT_CHARSET));
                bw.write(pathApk);
                bw.flush();
            } catch (Exception e) {
                // Write failures are only logged, which leaves getCacheAPKInstallPath without a
                // path.
                Logger.e("写入安装目录", e);
            }
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    Logger.e("IOException", e);
                }
            }
        }
    }

    /**
     * 读取存储文件路径log的地址
     */
    private String readInstallPath() {
        File file = new File(FileUtil.getInstallLogFilePath(mActivity));
        BufferedReader br = null;
        StringBuffer result = new StringBuffer();
        try {
            if (file.exists()) {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file), ConstantUtil.DEFAULT_CHARSET));
                String line = br.readLine();
                // Lines are joined with no separator, so a path stored across several lines comes
                // back as one string.
                while (line != null) {
                    result.append(line);
                    line = br.readLine();
                }
                br.close();
                Logger.d(result.toString());
            }
        } catch (Exception e) {
            Logger.e("读取本地安装目录", e);
        }

        // Returns an empty string rather than null when the log is missing or no line could be
        // read.
        return result.toString();
    }

    /**
     * 强制退出
     */
    public void forceExitApp() {
        if ("0".equals(isForce)) {
            // Posts on the same bus the constructor registered with, so onAppExit runs in this
            // helper and in every other registered one.
            ARouter.getInstance().navigation(ToolsService.class).getAppBus().myPost(new AppExitBean(true));
        }
    }

}
