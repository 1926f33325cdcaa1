/*
 * Key names for values kept in shared preferences: a uuid, a cached token, saved login fields and
 * a region code.
 */
package com.torronia.resource;

/****
 *
 *        desc    : SharedPreference key工具类
 */
public class SPKeyUtil {

    public interface UUID {
        String KEY = "uuid";
    }

    public static final String XG_TOKEN_CACHE_KEY = "xg_token";

    /**
     * All four keys share the merchant_ prefix.
     */
    public interface USER_INFO {
        String ACCOUNT = "merchant_account";
        String PASSWORD = "merchant_password";
        String SAVE_PASSWORD = "merchant_save_password";
        String MERCHANT_ID = "merchant_id";
    }


    public interface AREA_SWITCH {
        String REGION_CODE = "regionCd"; // 区域编码
    }

}
