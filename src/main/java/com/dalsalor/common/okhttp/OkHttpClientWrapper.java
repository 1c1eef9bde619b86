/*
 * Sends HTTP requests through one shared OkHttpClient and hands each outcome to a RequestConfig's
 * listener on the main thread. execute enqueues the call and reads the whole body on OkHttp's
 * callback thread. It then posts onSuccess with the text, or onFailure with an OkHttpException
 * coded -1. download hands the call to FileDownloadCallback instead. Both methods use the same
 * client, so whatever MemoryCookieJar keeps is shared by every request in the process.
 */
package com.dalsalor.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.dalsalor.common.okhttp.callback.RequestConfig;
import com.dalsalor.common.okhttp.cookie.MemoryCookieJar;
import com.dalsalor.common.okhttp.download.FileDownloadCallback;
import com.dalsalor.common.okhttp.exception.OkHttpException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发送请求的OkHttpClient：结果在主线程交给RequestConfig的listener
 */
public class OkHttpClientWrapper {

    /**
     * One client for all calls, so the connection pool and cookie jar are shared; it is built when
     * the class is first used.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new MemoryCookieJar()).build();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread OkHttp
     * calls back on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sends the request; the listener gets the response body's text, or an OkHttpException.
     */
    public static void execute(Request request, final RequestConfig config) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        config.listener.onFailure(new OkHttpException(-1, e));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // string() reads and closes the body here on the background thread, so the
                    // main thread never waits on the network. A failed read is reported like a
                    // failed call, with code -1.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        config.listener.onSuccess(body);
                    }
                });
            }
        });
    }

    /**
     * Downloads the response into config.filePath, reporting progress to the listener.
     */
    public static void download(Request request, RequestConfig config) {
        client.newCall(request).enqueue(new FileDownloadCallback(config));
    }
}
