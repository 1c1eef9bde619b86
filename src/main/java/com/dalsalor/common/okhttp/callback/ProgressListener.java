/*
 * Result callback that also receives download progress as an integer percentage.
 */
package com.dalsalor.common.okhttp.callback;

public interface ProgressListener extends ResultListener {
    void onProgress(int progress);
}
