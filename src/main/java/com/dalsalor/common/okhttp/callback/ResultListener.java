/*
 * Callback receiving a request's outcome object on success or on failure.
 */
package com.dalsalor.common.okhttp.callback;

public interface ResultListener {
    void onSuccess(Object response);
    void onFailure(Object response);
}
