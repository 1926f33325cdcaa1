/*
 * ARouter provider that builds one request header, cercode, from device and app details. headInfo
 * collects those details into a map, serializes the map to JSON with Gson, DES-encrypts the JSON
 * and strips newlines. init must run first to inject mToolsService and to keep the Context that
 * the device lookups use.
 */
package com.ry.common.utils.network.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ry.common.utils.tools.DESencode;
import com.ry.common.utils.tools.DateUtil;
import com.ry.common.utils.tools.SystemUtil;
import com.ry.common.utils.tools.VersionUtil;
import com.ry.common.utils.tools.service.ToolsService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/netWork/HeadInfoService")
public class HeadInfoServiceImpl implements HeadInfoService {

    ToolsService mToolsService;

    Context mContext;

    @Override
    public Map<String, String> headInfo() {

        Map<String, Object> sign = new HashMap<>();
        Map<String, String> maps = new HashMap<>();

        // A 17-digit timestamp running from year down to milliseconds, with no separators.
        String formatTimeString = DateUtil.date2Str(Calendar.getInstance(), "yyyyMMddHHmmssSSS");

        SystemUtil su = mToolsService.systemUtil();
        VersionUtil vu = mToolsService.versionUtil();
        sign.put("uuid", su.makeUUID(mContext));
        sign.put("appVersion", vu.getVersionName());
        sign.put("currentTime", formatTimeString);
        sign.put("appType", "1");
        // imei and sim are always sent as empty strings.
        sign.put("imei", "");
        sign.put("sim", "");
        sign.put("mpType", su.getSystemModel());
        sign.put("wifiMac", su.getWifiMac());
        sign.put("sysVersion", su.getSystemVersion());
        sign.put("cpu", su.cpuInfo());
        sign.put("screenSize", su.getScreenSize(mContext));
        sign.put("netType", SystemUtil.getNetType(mContext));

        // Stays empty if encryption throws, so headInfo still returns a cercode entry, with an
        // empty value, instead of throwing.
        String cercode = "";
        try {
            cercode = DESencode.encrypt(new Gson().toJson(sign), "YOUR_HEADER_DES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Line breaks are removed because OkHttp rejects header values that contain them.
        maps.put("cercode", cercode.replaceAll("\n", ""));
        return maps;
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        mContext = context;
    }
}
