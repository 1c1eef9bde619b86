package com.dalsalor.common.okhttp.exception;

/**
 * A failed request: code -1 when the call failed (emsg is the IOException), the HTTP status when
 * the server answered with an error (emsg is its message), -2 when the response could not be saved.
 */
public class OkHttpException extends Exception {

    public final int ecode;
    public final Object emsg;

    public OkHttpException(int ecode, Object emsg) {
        super(String.valueOf(emsg));
        this.ecode = ecode;
        this.emsg = emsg;
    }
}
