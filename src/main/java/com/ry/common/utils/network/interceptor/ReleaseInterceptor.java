/*
 * OkHttp interceptor that lets only status-200 responses through. Any other status becomes a
 * ResponseErrorCodeException whose message holds the status code and a DES-encrypted description
 * of the failure.
 */
package com.ry.common.utils.network.interceptor;

import com.ry.common.utils.network.exception.ResponseErrorCodeException;
import com.ry.common.utils.tools.DESencode;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReleaseInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            throw e;
        }
        // Buffers the whole response body before the status check; passing Long.MAX_VALUE asks the
        // source for everything available.
        response.body().source().request(Long.MAX_VALUE);
        // Only exactly 200 passes, so 201, 204 and 304 also throw.
        if (response.code() != 200) {
            String encrypt;
            // The status text and the URL are joined with no separator between them.
            String errResponse = response.message() + response.request().url();
            try {
                encrypt = DESencode.encrypt(errResponse, "YOUR_ERROR_DES_KEY");
            } catch (Exception e1) {
                // If encryption throws, the plain message, the URL and the current time in
                // milliseconds are used instead.
                encrypt = response.message() + " " + response.request()
                        .url().toString() + System.currentTimeMillis();
            }
            throw new ResponseErrorCodeException("错误：" + response.code() +
                    " " + encrypt);
        }
        return response;
    }
}
