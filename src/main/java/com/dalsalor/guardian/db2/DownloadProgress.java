/*
 * A per-URL record kept by DownloadManager holding the largest content length reported so far and
 * how many times a short finished file was re-downloaded.
 */
package com.dalsalor.guardian.db2;

public class DownloadProgress {
    private String url;
    private long total = 0;
    private long retryCount = 0;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(long retryCount) {
        this.retryCount = retryCount;
    }
}
