/*
 * Collects device details: a persistent device id, model, OS version, Wi-Fi MAC, CPU name, screen
 * size and network state. makeUUID keeps one id across runs by checking SharedPreferences, then a
 * file in the install directory, and only then creating a new one, writing it back to both stores.
 * Network helpers read the active network from ConnectivityManager.
 */
package com.ry.common.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * 设备信息工具类（请求头cercode用）
 */
public class SystemUtil {

    /**
     * Used only by getWifiMac; the other methods take a Context argument or none.
     */
    private Context mContext;

    public SystemUtil(Context context) {
        mContext = context;
    }

    /**
     * 设备唯一标识：首次由ANDROID_ID生成（取不到时随机），存入SharedPreferences和安装目录下的.config.txt，之后一直返回同一个值
     */
    public String makeUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(ConstantUtil.SP_FILE_NAME, Context.MODE_PRIVATE);
        File file = new File(FileUtil.getInstallParentDir(context) + PathConstant.ANDROID_ID_FILE_NAME);
        String uuid = sp.getString(SPKeyUtil.UUID.KEY, "");
        // The file is consulted only when preferences hold no id; only its first line, trimmed, is
        // used.
        if (uuid.isEmpty() && file.exists()) {
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line = br.readLine();
                if (line != null) uuid = line.trim();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (uuid.isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A name-based UUID from the same ANDROID_ID comes out the same each time, so
            // regenerating on one device gives the same id; without an ANDROID_ID a random UUID is
            // used.
            uuid = (StringUtil.empty(androidId) ? UUID.randomUUID() : UUID.nameUUIDFromBytes(androidId.getBytes())).toString();
        }
        // Saved on every call, so an id found only in the file is copied into preferences.
        sp.edit().putString(SPKeyUtil.UUID.KEY, uuid).apply();
        // An existing file is left as is, even if it holds a different value than preferences.
        if (!file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.write(uuid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uuid;
    }

    /**
     * 手机型号
     */
    public String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本
     */
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getWifiMac() {
        WifiManager wm = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    /**
     * CPU型号，取/proc/cpuinfo的Hardware或model name，读不到用Build.HARDWARE
     */
    public String cpuInfo() {
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    // The first line starting with either key wins, and the text after its first
                    // colon is trimmed: "Hardware : X" gives "X".
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when no line matches or reading fails.
        return Build.HARDWARE;
    }

    /**
     * 屏幕分辨率，如 1080*1920
     */
    public String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height follow the current orientation, so their order changes when the device
        // rotates.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * 当前网络类型：WIFI、MOBILE…，无网络为空串
     */
    public static String getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    public static boolean isNetWorkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
