/*
 * Turns any Throwable raised during a request into a ResponeThrowable that holds a numeric code
 * and a Chinese message for the user. handleException logs the throwable, then tests its type in a
 * fixed order. A Retrofit HttpException maps its HTTP status to a message and keeps the status as
 * the code. A ServerException passes its own code and message through. Parse, connect, SSL,
 * timeout and unknown-host failures each get an ERROR category code and a fixed message, and
 * anything else becomes ERROR.UNKNOWN. The original throwable stays attached as the cause.
 */
package com.ry.common.utils.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandle {

    /**
     * Every path builds and returns a new ResponeThrowable, so the result is never null. The
     * message field is assigned after construction because the constructor takes only the cause
     * and the code.
     */
    public static ResponeThrowable handleException(Throwable e) {
        Logger.e(e + "");
        if (e instanceof HttpException) {     //HTTP错误
            HttpException httpException = (HttpException) e;
            // The HTTP_ERROR category (1003) passed here is overwritten with the real status in
            // every switch branch, default included, so a 404 response yields code 404 rather than
            // 1003.
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // Only the message differs between statuses. An unlisted status such as 418 falls to
            // default and gets the same server-fault text as 500 and 503.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    ex.message = "未授权";
                    ex.code = httpException.code();
                    break;
                case FORBIDDEN:
                    ex.message = "服务器拒绝请求";
                    ex.code = httpException.code();
                    break;
                case NOT_FOUND:
                    ex.message = "访问地址错误";
                    ex.code = httpException.code();
                    break;
                case REQUEST_TIMEOUT:
                    ex.message = "请求超时";
                    ex.code = httpException.code();
                    break;
                case GATEWAY_TIMEOUT:
                    ex.message = "网关超时";
                    ex.code = httpException.code();
                    break;
                case INTERNAL_SERVER_ERROR:
                    ex.message = "服务器故障";
                    ex.code = httpException.code();
                    break;
                case BAD_GATEWAY:
                    ex.message = "网关错误";
                    ex.code = httpException.code();
                    break;
                case SERVICE_UNAVAILABLE:
                    ex.message = "服务器故障";
                    ex.code = httpException.code();
                    break;
                case BAD_HTTP:
                    ex.message = "请求出错";
                    ex.code = httpException.code();
                    break;
                default:
                    ex.message = "服务器故障";
                    ex.code = httpException.code();
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {   //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The ServerException itself becomes the cause, and its own code is used directly
            // instead of an ERROR constant.
            ResponeThrowable ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and Android parse failures all share PARSE_ERROR (1001) and the
            // data-error message.
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = ERROR_DATA;
            return ex;
        } else if (e instanceof ConnectException) {
            // A failed TCP connect maps to NETWORD_ERROR (1002).
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = ERROR_CONNECT;
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            // A failed certificate check or TLS handshake maps to SSL_ERROR (1005).
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = ERROR_SSL;
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // Apache connect timeouts here and socket timeouts in the next branch both yield
            // TIMEOUT_ERROR (1006) with the same message.
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = ERROR_TIMEOUT;
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = ERROR_TIMEOUT;
            return ex;
        } else if (e instanceof UnknownHostException) {
            // A failed DNS lookup maps to UNKNOWN_HOST_ERROR (1007).
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.UNKNOWN_HOST_ERROR);
            ex.message = ERROR_UNKNOWN_HOST;
            return ex;
        } else {
            // Fallback for every other throwable, for example a ResponseErrorCodeException, which
            // matches none of the branches above, so its code is UNKNOWN (1000).
            ResponeThrowable ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = ERROR_UNKNOWN;
            return ex;
        }
    }


    /*****************************网络错误判断***********************************************/

    private static final int UNAUTHORIZED = 401;
    /**
     * HTTP status codes compared with HttpException.code(); they must stay compile-time constants
     * to be valid switch case labels.
     */
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int BAD_HTTP = 400;
    /*****************************错误类型***********************************************/

    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 连接异常
         */
        public static final int UNKNOWN_HOST_ERROR = 1007;
    }

    /**
     * 未知错误
     */
    public static final String ERROR_UNKNOWN = "未知错误";
    /**
     * 解析错误
     */
    public static final String ERROR_DATA = "数据异常";
    /**
     * 网络错误
     */
    public static final String ERROR_CONNECT = "网络连接失败";
    /**
     * 证书出错
     */
    public static final String ERROR_SSL = "证书验证失败";
    /**
     * 连接超时
     */
    public static final String ERROR_TIMEOUT = "网络连接超时";
    /**
     * 连接异常
     */
    public static final String ERROR_UNKNOWN_HOST = "网络连接异常";

    /******************************请求异常********************************/
    public class ServerException extends RuntimeException {
        /**
         * Set by whoever throws the ServerException; handleException copies both values unchanged.
         */
        public int code;
        public String message;
    }

    /**
     * Result of handleException: code is either an HTTP status or an ERROR constant, and message
     * is the text meant for display.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * Exception(Throwable) makes getMessage() return the cause's toString(), so the public
         * message field is separate from getMessage() and stays null until handleException assigns
         * it.
         */
        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }
}
