/*
 * Fixed strings for navigation and networking. They include path-style names for screens and
 * services in the form /group/Name, request paths for server endpoints, broadcast action names,
 * and file and folder names used on the device. Many screens have a matching SERVICE entry whose
 * path differs only in its last segment. Nothing here builds or checks these values; they are
 * plain constants read wherever they are referenced.
 */
package com.torronia.resource;

/**
 * 功能:Android端常用路径信息参数定义
 */
public class PathConstant {
    /**
     * The leading dot is the Unix-like convention for a hidden name, so file browsers that hide
     * dotfiles skip it.
     */
    public static final String CONFIG_PATH = ".merchant_client";
    /**
     * Also starts with a dot, so it is hidden the same way.
     */
    public static final String ANDROID_ID_FILE_NAME = ".config.txt";
    public static final String INSTALL_LOG_FILE_NAME = "installLog.txt";
    /**
     * The first segment is the group: this entry is under "baseUrl", while most screens and
     * services below are under "app".
     */
    public static final String BASE_URL_SERVICE = "/baseUrl/BaseUrlService";//获取自定义地址的主页

    /**
     * Under the "activity" group rather than "app", unlike the other screen paths.
     */
    public static final String NET_ERROR_ACTIVITY = "/activity/NetErrorActivity";//网络错误页面

    public static final String MSG_KEY = "YOUR_KEY";//自定义url对应加密串
    /****************************接口路径配置*******************************/
    public static final String VIP_VERIFY_RECORD_ACTIVITY = "/app/VipVerifyListActivity";//会员卷已领取主页
    //VipVerifyRecordService:会员卷已领取主页service
    public static final String VIP_VERIFY_RECORD_SERVICE = "/app/VipVerifyRecordService";

    /**
     * The VIP voucher screens below use the same wording as the plain voucher screens further
     * down, with an added Vip prefix in both the constant and the path.
     */
    public static final String VIP_VOUCHER_VERIFY_ACTIVITY = "/app/VipVoucherVerifyActivity";//代金券扫码核销

    public static final String VIP_VOUCHER_VERIFY_DETAIL_ACTIVITY = "/app/VipVoucherVerifyDetailActivity";//代金券核销详情
    //VipVoucherVerifyDetailService:代金券核销详情service
    public static final String VIP_VOUCHER_VERIFY_DETAIL_SERVICE = "/app/VipVoucherVerifyDetailService";

    public static final String VIP_VOUCHER_VERIFY_SUCCESS_ACTIVITY = "/app/VipVoucherVerifySuccessActivity";//代金券核销成功

    /**
     * The only entry in the "web" group.
     */
    public static final String WEB_ACTIVITY = "/web/WebActivity";

    //券码验证Service
    public static final String VIP_VOUCHER_VERIFY_SERVICE = "/app/VipVoucherVerifyService";

    //订单详情页
    public static final String ORDER_DETAIL_ACTIVITY = "/app/OrderDetailActivity";
    /**
     * Paired with the order detail screen above; the two paths differ only in the final Activity
     * or Service suffix.
     */
    public static final String ORDER_DETAIL_SERVICE = "/app/OrderDetailService";

    //商户订单管理
    public static final String STORE_ORDER_MANAGE_ACTIVTY = "/app/StoreOrderManageActivity";
    /**
     * Same pairing pattern as the order detail entries: one screen path and one service path.
     */
    public static final String STORE_ORDER_MANAGE_SERVICE = "/app/StoreOrderManageService";
    //待完成订单
    public static final String STORE_ORDER_WAIT_FRAGMENT = "/app/WaitOrderListFragment";
    //已完成订单
    public static final String STORE_ORDER_FINISHED_FRAGMENT = "/app/FinishedOrderListFragment";
    //已取消订单
    public static final String STORE_ORDER_CANCEL_FRAGMENT = "/app/CancelOrderListFragment";
    //申请退款
    public static final String REFUND_LIST_FRAGMENT = "/app/RefundListFragment";
    //商家订单主页列表
    public static final String STORE_ORDER_LIST_SERVICE = "/app/StoreOrderListFragmentService";
    //商品库存管理
    public static final String PRODUCT_STOCK_SERVICE = "/app/ProductStockService";
    //已核销
    public static final String VERIFIED_LIST_FRAGMENT = "/app/VerifiedListFragment";
    /**
     * Built from the fragment path above with a Service suffix.
     */
    public static final String VERIFIED_LIST_FRAGMENT_SERVICE = "/app/VerifiedListFragmentService";
    //核销记录页面 VerifyRecordService: 核销记录界面service
    public static final String VERIFY_RECORD_ACTIVITY = "/app/VerifyRecordActivity";
    public static final String VERIFY_RECORD_SERVICE = "/app/VerifyRecordService";

    //VoucherVerifyService: 代金券核销service
    public static final String VOUCHER_VERIFY_SERVICE = "/app/VoucherVerifyService";
    //VoucherVerifyDetailService: 代金券核销详情service
    public static final String VOUCHER_VERIFY_DETAIL_SERVICE = "/app/VoucherVerifyDetailService";
    //VoucherVerifySuccessService: 代金券核销成功service
    public static final String VOUCHER_VERIFY_SUCCESS_SERVICE = "/app/VoucherVerifySuccessService";

    /**
     * The only entry in the "service" group, and its last segment is lowercase, unlike the others.
     */
    public static final String TOOLS_SERVICE = "/service/tools";

    public static final String LOGIN_ACTIVITY = "/app/LoginActivity"; //登录界面
    //LoginService: 登录界面service
    public static final String LOGIN_SERVICE = "/app/LoginService";

    public static final String VOUCHER_VERIFY_ACTIVITY = "/app/VoucherVerifyActivity";//代金券核销
    //VoucherVerifyDetailActivity: 代金券核销详情
    public static final String VOUCHER_VERIFY_DETAIL_ACTIVITY = "/app/VoucherVerifyDetailActivity";
    //VoucherVerifySuccessActivity: 代金券核销成功
    public static final String VOUCHER_VERIFY_SUCCESS_ACTIVITY = "/app/VoucherVerifySuccessActivity";
    //InputVerifyActivity: 输入核销号界面
    public static final String INPUT_VERIFY_ACTIVITY = "/app/InputVerifyActivity";
    public static final String INPUT_VERIFY_SERVICE = "/app/InputVerifyService";

    public static final String MAIN_PAGE_ACTIVITY = "/app/MainPageActivity"; //主页
    //MainPageService: 主页service
    public static final String MAIN_PAGE_SERVICE = "/app/MainPageService";

    /**
     * Under the "netWork" group, separate from the "app" services.
     */
    public static final String NET_WORK_SERVICE = "/netWork/NetWorkRefreshService";

    /**
     * Broadcast action names need an exact match in an intent filter, so a receiver registered for
     * this action does not get DISCONNECED_NET_ACTION unless it adds that action too.
     */
    public static final String NET_WORK_ACTION = "com.ry.common.utils.base.network";

    public static final String DISCONNECED_NET_ACTION = "com.ry.common.utils.base.disconnected";


    /************************************接口url配置***********************************************/
    public static final String LOGIN_URL = "/StoreController/login";     //登录
    /**
     * Each request path begins with "/"; the last segments repeat across prefixes, as noted for
     * the voucher calls below.
     */
    public static final String VERIFY_CODE_URL = "/cardCheck/toVoucherInfomation";  //二维码核销券码
    public static final String VOUCHER_VERIFY_URL = "/StoreController/useCard"; //代金券核销
    public static final String VOUCHER_VERIFY_DETAIL_URL = "/StoreController/toVoucherDetail"; //代金券核销详情
    public static final String VOUCHER_VERIFY_SUCCESS_URL = "/StoreController/useCardInfo"; //代金券核销成功
    /**
     * The VIP and plain voucher calls share the last segments useCard, useCardInfo and queryList.
     * Only the first segment tells them apart, so a change to one leaves the other untouched.
     */
    public static final String VIP_VOUCHER_VERIFY_URL = "/rightInterests/useCard";//会员券核销
    public static final String VIP_VOUCHER_VERIFY_DETAIL_URL = "/rightInterests/useCardInfo";//会员券核销
    public static final String VERIFIED_LIST_URL = "/StoreController/queryList";//核销记录列表
    public static final String VIP_VERIFIED_LIST_URL = "/rightInterests/queryList";//会员券核销记录列表
    public static final String MERCHANT_INFO_URL = "/StoreController/toVoucherChoose";//获取商家信息
    /**
     * The live-order calls share the /orderLive/orderLiveStore prefix; list, detail, finish and
     * cancel differ only in the last segment.
     */
    public static final String STORE_ORDER_LIST_URL = "/orderLive/orderLiveStore/queryOrderList";//获取商家订单列表
    public static final String PRODUCT_STOCK_LIST_URL = "/repertory/vProduct/virtualProductList";//获取商品库存列表
    public static final String ORDER_DETAIL_URL = "/orderLive/orderLiveStore/toOrderDetail";//获取商家实时订单详情
    public static final String ORDER_SIGN_FINISH_URL = "/orderLive/orderLiveStore/finishOrder";//核销码核销验证使用
    public static final String ORDER_CANCEL_URL = "/orderLive/orderLiveStore/cancelOrder";//取消实时订单接口



    /**
     * File and folder names for a downloaded package; the file name keeps the .apk extension.
     */
    public static final String APK_SAVE_NAME = "merchant_client.apk";
    public static final String APK_DOWNLOAD_DIR = "ApkDownloadCache";
}
