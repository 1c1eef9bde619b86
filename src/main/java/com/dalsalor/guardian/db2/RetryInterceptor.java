/*
 * An OkHttp interceptor that repeats a request while responses are unsuccessful, up to maxRetries
 * extra attempts one second apart, and returns the last response. Exceptions thrown by proceed are
 * not retried.
 */
package com.dalsalor.guardian.db2;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int attempts = 0;
        System.out.println("retryNum=" + attempts);
        Response response = chain.proceed(request);

        // With maxRetries 5 this makes at most 6 calls, and a final non-2xx response is still
        // returned for the caller to check.
        while (!response.isSuccessful() && attempts < maxRetries) {
            attempts++;
            // Each discarded response is closed before retrying so its connection is released.
            response.close();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and converts it to an IOException, which the OkHttp
                // call can propagate.
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("Interrupted while waiting to retry");
            }
            response = chain.proceed(request);
        }
        return response;
    }
}
