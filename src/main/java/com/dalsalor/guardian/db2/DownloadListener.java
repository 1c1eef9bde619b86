/*
 * Callbacks for one URL's download: completed file, progress, failure with a code and message, or
 * cancellation.
 */
package com.dalsalor.guardian.db2;

import java.io.File;

public interface DownloadListener {

    void onComplete(String url, File file);

    void onProgress(String url, long progress, long total);

    void onFail(String url, int errorCode, String message);

    void onCancel(String url);

}
