/*
 * Unchecked exception carrying a text message; ReleaseInterceptor throws it for every response
 * whose status is not 200.
 */
package com.ry.common.utils.network.exception;

public class ResponseErrorCodeException extends RuntimeException {

    public ResponseErrorCodeException(String detailMessage) {
        super(detailMessage);
    }
}
