/*
 * Thin helper over one SharedPreferences file for saving and reading ints, strings and booleans,
 * plus batch writes from a Map or a Bundle and batch removal by keys. The store and its editor are
 * static, so every instance shares whichever file the two-argument constructor opened last, or
 * getSharedPreferences opened first. The no-argument constructor relies on one of those having run
 * already. Most writes commit synchronously; applyData writes asynchronously.
 */
package com.ry.common.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class ShareprefectUtils {

    private static SharedPreferences sp;

    private static SharedPreferences.Editor editor;

    private static Context mContext;
    private static String mName;

    public ShareprefectUtils() {
    }

    /**
     * Reopens sp and editor for name, replacing them for every instance, including ones created
     * earlier.
     */
    public ShareprefectUtils(Context context, String name) {
        this.mContext = context;
        this.mName = name;
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public SharedPreferences getSharedPreferences(Context context, String name) {
        try {
            mContext = context;
            mName = name;
            // The file is opened only when no store exists yet; otherwise the existing sp is
            // returned, even if name differs.
            if (sp == null) {
                sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                editor = sp.edit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sp;
    }




    public void saveint(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public int getint(String key) {
        // -1 is returned for a missing key, the same value a stored -1 would give.
        return sp.getInt(key, -1);
    }

    public void saveString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public void applyData(String key, String value) {
        editor.putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }


    public void clear() {
        editor.clear().commit();
    }
    public void romove(String key) {
        editor.remove(key).commit();
    }

    /**
     * 将map中的键值对以字符串形式存入sp
     *
     * @param map 键值对
     * @return
     */
    public boolean saveMap(Map<String, Object> map) {
        if (map == null || map.size() <= 0) return false;
        for (String k : map.keySet()) {
            if (StringUtil.notEmpty(k)) {
                Object v = map.get(k);
                // Entries whose key or value fails StringUtil.notEmpty are skipped. Each value is
                // stored through toString, so an Integer 5 reads back as "5" with getString, not
                // with getint.
                if (StringUtil.notEmpty(v))
                    editor.putString(k, v.toString());
            }
        }
        // A single commit covers the whole batch, and its success flag is returned.
        return editor.commit();
    }



    /**
     * 将bundle中的键值对以字符串形式存入sp
     *
     * @param bundle
     * @return
     */
    public boolean saveBundle(Bundle bundle) {
        if (bundle == null || bundle.isEmpty()) return false;
        for (String k : bundle.keySet()) {
            if (StringUtil.notEmpty(k)) {
                Object v = bundle.get(k);
                // Same rules as saveMap: values are stored as their toString form.
                if (StringUtil.notEmpty(v)) editor.putString(k, v.toString());
            }
        }
        return editor.commit();
    }

    /**
     * 通过键来移除sp中的数据
     * @param keys
     * @return
     */
    public boolean removeDataByKeys(List<String> keys) {
        if (keys == null || keys.size() <= 0) return false;
        for (String k : keys) {
            // Removals are staged on the shared editor and committed together below.
            if (StringUtil.notEmpty(k)) editor.remove(k);
        }
        return editor.commit();
    }

    /**
     * 判断当前的缓存是否已清除过
     *
     * @param key
     * @return
     */
    public boolean isCacheClear(String key) {
        // Defaults to true: a key that was never set reads as already cleared.
        return sp.getBoolean(key, true);
    }

    /**
     * 通过key 设置当前的缓存是否已清除过
     *
     * @param key
     * @param state
     */
    public void setCacheClear(String key, boolean state) {
        editor.putBoolean(key, state).commit();
    }

}
