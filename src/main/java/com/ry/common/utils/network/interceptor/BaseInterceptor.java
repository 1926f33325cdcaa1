/*
 * OkHttp interceptor that copies a configured header map onto every outgoing request before
 * passing the request down the chain.
 */
package com.ry.common.utils.network.interceptor;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *okhttp header 拦截器
 *
 */
public class BaseInterceptor implements Interceptor {

    private Map<String, String> headers;

    /**
     * Stores the given map reference, not a copy, and returns this for chaining. A null or empty
     * map leaves requests unchanged.
     */
    public BaseInterceptor setHead(Map headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                // header() replaces any existing value with the same name, so a configured entry
                // overrides one already on the request.
                builder.header(headerKey, headers.get(headerKey)).build();
            }
        }

        Request request = builder.build();
        return chain.proceed(request);
    }
}
