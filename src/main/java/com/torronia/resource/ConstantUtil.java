/*
 * Shared keys and codes: a log tag, the preferences file name and charset, permission request
 * codes, a broadcast action, intent extra names, and the order and voucher status codes, which the
 * app carries as strings.
 */
package com.torronia.resource;

/****
 *
 *        desc    : 参数key工具类
 */
public class ConstantUtil {

    public static final String TAG = "merchant_client";
    public static final String SP_FILE_NAME = "merchant_client";
    public static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Distinct values let a permission result callback tell which request it is answering;
     * ALL_DENIED sits beside the single-permission codes.
     */
    public interface PERMISSION_CODE{
        int ALL_DENIED = 100;               //全部权限被拒绝
        int READ_PHONE_STATE = 101;        //读取手机状态权限
        int READ_EXTERNAL_STORAGE = 102;   //读取外部存储权限
        int WRITE_EXTERNAL_STORAGE = 103;   //写入外部存储权限
        int CALL_PHONE = 104;               //拨打电话权限
        int CAMERA = 105;
        int LOCATION = 106;
        int STORAGE = 107;
    }

    public static final String CANCEL_NOTIFICATION_ACTION = "com.torronia.merchant.CANCEL_NOTIFICATION_ACTION";

    public static final String INTENT_PARAM_ORDER_ID = "order_id";

    //操作类型
    public interface ORDER_STATUS{
        String DESC = "1";   //降序
        String ASC = "0";   //升序
    }

    //订单状态
    public interface STORE_ORDER_STATUS{
        /**
         * These codes keep a leading zero, so compare them as strings: "06".equals("6") is false,
         * while parsing both to int would give the same 6.
         */
        String WAIT = "06";
        String FINISHED = "07";
        String CANCEL = "04";
    }

    public interface VERIFY_ORDER_STATUS{
        String VERIFIED = "0";
        String REFUND = "1";
    }

    /**
     * Voucher state is a one-character code from "0" to "2"; only these three values are defined.
     */
    public interface VOUCHER_STATUS {
        String AVAILABLE = "0";
        String USED = "1";
        String EXPIRED = "2";
    }

    public interface VOUCHER_TYPE {
        String VIP = "1";
    }

    public static final String INTENT_PARAM_VOUCHER_DATA = "voucher_data";
    public static final String INTENT_PARAM_VOUCHER_ID = "voucher_id";
    public static final String INTENT_PARAM_VOUCHER_VERIFY_NUM = "voucher_verify_num";
    public static final String INTENT_PARAM_VOUCHER_VERIFY_RESULT_DATA = "voucher_verify_result_data";
    public static final String INTENT_PARAM_VOUCHER_VERIFY_COUNT = "voucher_verify_count";
    public static final String PRIVACY_URL = "StoreController/toProvision";

}
