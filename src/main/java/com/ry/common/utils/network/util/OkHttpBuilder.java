/*
 * Builds the OkHttp client configuration used by the network layer. The constructor starts a
 * builder with no proxy and applies default timeouts, a header interceptor, a connection pool and
 * a logging interceptor. Callers may then add cookies, SSL or caching before calling builder() to
 * get a client. Each setter changes the one shared OkHttpClient.Builder and returns it. A
 * process-wide instance can be had through init, but the constructor is public and RetrofitClient
 * calls it directly.
 */
package com.ry.common.utils.network.util;

import android.content.Context;

import com.ry.common.utils.BuildConfig;
import com.ry.common.utils.network.cookie.CookieJarImpl;
import com.ry.common.utils.network.https.HttpsUtils;
import com.ry.common.utils.network.interceptor.BaseInterceptor;
import com.ry.common.utils.network.interceptor.CacheInterceptor;

import java.io.InputStream;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpBuilder {

    /**
     * These timeouts are in seconds, because the setters below pass TimeUnit.SECONDS.
     */
    private static final int DEFAULT_CONNECT_TIMEOUT = 10;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 10;
    /**
     * The pool keeps up to 5 idle connections, each kept alive for 8 seconds (see defaultConfig).
     */
    private static final int DEFAULT_MAXIDLE_CONNECTIONS = 5;
    private static final long DEFAULT_KEEP_ALIVEDURATION = 8;
    private OkHttpClient mOkHttpClient;
    public OkHttpClient.Builder okhttpBuilder;
    private BaseInterceptor mBaseInterceptor;
    /**
     * Static, so every new instance replaces the context seen by all instances; addCache reads it
     * when it creates the cache interceptor.
     */
    private static Context mContext;
    private static volatile OkHttpBuilder mInstance;

    public OkHttpBuilder(Context context) {
        okhttpBuilder = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY);
        this.mContext = context;
        defaultConfig();
    }

    /**
     * Double-checked locking on the volatile field creates one instance from the application
     * context. After that the argument is ignored and the same instance is returned.
     */
    public static OkHttpBuilder init(Context context) {
        if (mInstance == null) {
            synchronized (OkHttpBuilder.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpBuilder(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs from the constructor. The header interceptor is added as an application interceptor and
     * logging as a network interceptor, so the logs show the headers the base interceptor has
     * added. Calling it again appends a second copy of both interceptors and replaces
     * mBaseInterceptor.
     */
    public OkHttpBuilder defaultConfig() {
        setConnectTimeout(DEFAULT_CONNECT_TIMEOUT);
        setWriteTimeout(DEFAULT_WRITE_TIMEOUT);
        setReadTimeout(DEFAULT_READ_TIMEOUT);
        addHeaderInterceptor();
        setConnectionPool(new ConnectionPool(DEFAULT_MAXIDLE_CONNECTIONS, DEFAULT_KEEP_ALIVEDURATION, TimeUnit.SECONDS));
        addLog();
        return this;
    }


    /**
     * Builds a new client from the builder's current state and keeps it in mOkHttpClient. Settings
     * changed afterwards only reach clients built later.
     */
    public OkHttpClient builder() {
        mOkHttpClient = okhttpBuilder.build();
        return mOkHttpClient;
    }

    public OkHttpClient.Builder addLog() {
        //log拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor().
                setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Debug builds log full headers and bodies of every request and response; release builds log nothing.
        okhttpBuilder.addNetworkInterceptor(logInterceptor);
        return okhttpBuilder;
    }

    public OkHttpClient.Builder setConnectTimeout(int connectTimeout) {
        okhttpBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        return okhttpBuilder;
    }

    public OkHttpClient.Builder setWriteTimeout(int writeTimeout) {
        okhttpBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        return okhttpBuilder;
    }

    public OkHttpClient.Builder setReadTimeout(int readTimeout) {
        okhttpBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
        return okhttpBuilder;
    }

    public OkHttpClient.Builder proxy(Proxy proxy) {
        okhttpBuilder.proxy(proxy);
        return okhttpBuilder;
    }

    public OkHttpClient.Builder setConnectionPool(ConnectionPool connectionPool) {
        okhttpBuilder.connectionPool(connectionPool);
        return okhttpBuilder;
    }

    public OkHttpClient.Builder addHeaderInterceptor() {
        mBaseInterceptor = new BaseInterceptor();
        okhttpBuilder.addInterceptor(mBaseInterceptor);
        return okhttpBuilder;
    }

    /**
     * Needs addHeaderInterceptor to have run first, which the constructor ensures; otherwise
     * mBaseInterceptor is null. The map goes to that interceptor instance, which clients built
     * earlier also hold.
     */
    public OkHttpBuilder setHead(Map headInfo) {
        mBaseInterceptor.setHead(headInfo);
        return this;
    }

    public OkHttpClient.Builder addCookie(CookieJarImpl cookieJar) {
        okhttpBuilder.cookieJar(cookieJar);
        return okhttpBuilder;
    }

    public OkHttpClient.Builder addSSL(InputStream[] bksFile, InputStream cerFile, String bksPass) {
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(bksFile, cerFile, bksPass);
        okhttpBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        return okhttpBuilder;
    }

    /**
     * Unlike the overload above, this sets only a socket factory and passes no trust manager.
     */
    public OkHttpClient.Builder addSSL(InputStream... certificates) {
        HttpsUtils httpUtils = new HttpsUtils();
        SSLSocketFactory sslSocketFactory = httpUtils.setCertificates(certificates);
        okhttpBuilder.sslSocketFactory(sslSocketFactory);
        return okhttpBuilder;
    }

    /**
     * Appends the cache interceptor after any interceptors already added, and builds it with the
     * static context.
     */
    public OkHttpClient.Builder addCache() {
        okhttpBuilder.addInterceptor(new CacheInterceptor(mContext));
        return okhttpBuilder;
    }
}
