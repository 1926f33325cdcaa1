package com.ry.common.utils.network.interceptor;

import android.content.Context;

import com.ry.common.utils.tools.SystemUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline cache: without a network the request is answered from the cache (up to 4 weeks old);
 * online the response is marked to be revalidated every time.
 */
public class CacheInterceptor implements Interceptor {

    private static final int MAX_STALE = 60 * 60 * 24 * 28;
    private Context mContext;

    public CacheInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean connected = SystemUtil.isNetWorkConnected(mContext);
        if (!connected) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        String cacheControl = connected ? "public, max-age=0" : "public, only-if-cached, max-stale=" + MAX_STALE;
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
