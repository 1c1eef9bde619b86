/*
 * Downloads one URL on the AsyncTask background thread into a file named by the first execute
 * argument under DownloadManager.directory, publishing throttled (bytes so far, total) progress
 * and reporting the outcome to a DownloadManager.DownloadCallback. A missing file is written from
 * scratch. An existing file is resumed with a Range request: a 416 reply counts as already
 * complete, and a reply other than 206 restarts from zero. I/O errors and cancellations are
 * reported from inside doInBackground, and errorReported stops deliverResult from reporting them a
 * second time.
 */
package com.dalsalor.guardian.db2;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The String parameter is the file name, the Long progress values are (bytes so far, total), and
 * the result is the written file or null.
 */
public class DownloadAsyncTask extends AsyncTask<String, Long, File> {
    private DownloadManager.DownloadCallback callback;
    private String url;
    /**
     * Shared by both branches' throttles; starting at 0 lets the first chunk always publish.
     */
    private long lastUpdateTime = 0;
    private boolean errorReported = false;

    public DownloadAsyncTask(String url, DownloadManager.DownloadCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * 在doInBackground方法中主要是用来做后台动作的，例如比较耗时的下载动作就可以在这里进行
     */
    @Override
    protected File doInBackground(String... param) {
        Log.i("DownloadAsyncTask", "downloading");
        // A null URL yields a null result; because errorReported stays false, deliverResult then
        // reports it as a cancel.
        if (url == null) {
            return null;
        }
        // The interceptor re-sends non-2xx responses up to 5 more times, so the response checks
        // below see only the last attempt.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(5))
                .build();
        File file = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;
        try {
            File dir = new File(DownloadManager.directory);
            if (!dir.exists()) {
                // mkdir creates only the last directory level, so its parent must already exist.
                dir.mkdir();
            }

            // DownloadManager passes getApkName here, so the file is the URL's MD5 hex plus
            // ".apk".
            file = new File(DownloadManager.directory + File.separator + param[0]);
            if (!file.exists()) {
                // Opening the stream creates the file before any request is made, so a failed
                // attempt leaves a file behind and the next attempt takes the resume branch
                // starting from its length.
                outputStream = new FileOutputStream(file);
                Request request = new Request.Builder().url(url).build();
                Response response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected response code " + response.code());
                }
                response.isRedirect();
                ResponseBody body = response.body();
                inputStream = body.byteStream();
                file.createNewFile();
                long read;
                byte buffer[] = new byte[1024];
                // OkHttp reports -1 when the server sends no length; the value is forwarded
                // unchanged as the progress total.
                long total = response.body().contentLength();
                Log.e("total", "" + total);
                long sum = 0;

                while ((read = inputStream.read(buffer)) != -1) {
                    if (isCancelled()) {
                        break;
                    }
                    outputStream.write(buffer, 0, (int) read);
                    sum += read;
                    long currrentTime = System.currentTimeMillis();
                    // Publishes at most once every 400 ms, so the last chunks of a download may
                    // not produce an update.
                    if (currrentTime - lastUpdateTime > 400) {
                        publishProgress(sum, total);
                        lastUpdateTime = currrentTime;
                    }
                }
                outputStream.flush();
                // A cancel reports itself here and returns null without marking errorReported.
                if (isCancelled()) {
                    Log.e("DownloadAsyncTask", "cancelTask");
                    callback.onCanceled(url);
                    return null;
                }
            } else {
                // 断点续传
                // 加 RANGE=bytes=xxx
                long current = file.length();
                Log.e("DownloadAsyncTask", "断点续传:" + current);
                Request request = new Request.Builder()
                        .addHeader("RANGE", "bytes=" + current + "-")
                        .url(url)
                        .build();
                Response response = client.newCall(request).execute();
                // 416 means the Range starts at or beyond the resource's end, so the file on disk
                // is returned as already complete.
                if (response.code() == 416) {
                    response.close();
                    return file;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected response code " + response.code());
                }
                // A plain 200 means the server ignored the Range and is sending the whole body, so
                // writing restarts at offset 0.
                if (response.code() != 206) {
                    current = 0;
                }
                ResponseBody body = response.body();
                inputStream = body.byteStream();
                long fileLength = response.body().contentLength();
                // For example, 4000 bytes on disk plus a 6000-byte remaining body gives a total of
                // 10000, and the sum starts at 4000.
                long total = fileLength + current;
                randomAccessFile = new RandomAccessFile(file, "rw");
                // Truncating to current removes stale bytes past the resume point, which matters
                // when a 200 forces a restart at 0.
                randomAccessFile.setLength(current);
                randomAccessFile.seek(current);
                long sum = current;
                byte buffer[] = new byte[1024];
                long read;
                while ((read = inputStream.read(buffer)) != -1) {
                    if (isCancelled()) {
                        break;
                    }
                    randomAccessFile.write(buffer, 0, (int) read);
                    sum += read;
                    long currrentTime = System.currentTimeMillis();
                    if (currrentTime - lastUpdateTime > 500) {
                        publishProgress(sum, total);
                        lastUpdateTime = currrentTime;
                    }
                }
                if (isCancelled()) {
                    Log.e("DownloadAsyncTask", "cancelTask");
                    callback.onCanceled(url);
                    // Unlike the fresh branch, this path falls through so the finally block closes
                    // the file before null is returned.
                    file = null;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (!isCancelled()) {
                callback.onError(url, e);
            } else {
                callback.onCanceled(url);
            }
            file = null;
            errorReported = true;
        } catch (IOException e) {
            e.printStackTrace();
            if (isCancelled()) {
                callback.onCanceled(url);
            } else {
                callback.onError(url, e);
            }
            file = null;
            errorReported = true;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
                if (randomAccessFile != null)
                    randomAccessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 当doInBackground方法完成后，系统将自动调用此方法，并将doInBackground方法返回的值传入此方法。通过此方法进行UI的更新。
     */
    protected void onPostExecute(File s) {
        // AsyncTask calls this on the main thread only for tasks that were not cancelled.
        deliverResult(s);
    }

    /**
     * A non-null file is reported as finished. A null result is reported as a cancel only when
     * doInBackground reported nothing itself, such as the null-URL case.
     */
    protected void deliverResult(File s) {
        Log.i("DownloadAsyncTask", "download success " + s);
        if (callback != null) {
            if (s != null) {
                callback.onFinished(url, s);
            } else if (!errorReported) {
                Log.e("task", "onPostExecute canceled");
                callback.onCanceled(url);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        Log.i("DownloadAsyncTask", "download begin ");
        super.onPreExecute();
        // The initial 0/0 progress report makes DownloadManager create the URL's progress entry
        // before any bytes arrive.
        if (callback != null) {
            if (isCancelled()) {
                callback.onCanceled(url);
            } else {
                callback.onTaskProgress(url, 0, 0);
            }
        }
    }

    protected void onProgressUpdate(Long... progress) {
        reportProgress(progress);
    }

    /**
     * progress[0] is the byte count so far and progress[1] the total, matching the
     * publishProgress(sum, total) calls.
     */
    protected void reportProgress(Long... progress) {
        super.onProgressUpdate(progress);
        if (callback != null) {
            if (isCancelled()) {
                callback.onCanceled(url);
            } else {
                callback.onTaskProgress(url, progress[0], progress[1]);
            }
        }
    }

}
