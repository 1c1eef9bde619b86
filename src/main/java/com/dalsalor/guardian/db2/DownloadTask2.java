/*
 * Describes one download by its URL, carrying the listener that DownloadManager notifies and an
 * error-retry counter. It derives the local file name from the URL's MD5 hex digest, so the same
 * URL always maps to the same file, which is what lets a re-enqueued download resume.
 */
package com.dalsalor.guardian.db2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DownloadTask2 {
    private int maxRetries = 10;
    /**
     * Starting at 1 with a limit of 10, tryRetry succeeds nine times (counter 2 through 10),
     * giving ten attempts in all.
     */
    private int retryCount = 1;
    private boolean finished = false;
    private String label;
    private String url;
    private DownloadListener listener;

    public DownloadTask2(String url) {
        this.url = url;

    }

    /**
     * md5加密方式
     *
     * @param str 明文
     * @return 十六进制摘要
     */
    public static String md5(String str) {
        //生成一个MD5加密计算摘要
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            //计算md5函数
            byte[] bytes = md.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(2 * bytes.length);
            for (int i = 0; i < bytes.length; i++) {
                // Masking turns the signed byte into 0–255. Values below 0x10 get a leading zero,
                // so each byte gives two hex digits and the digest is 32 characters.
                int v = bytes[i] & 0xFF;
                if (v < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFileName(String url) {
        return md5(url);
    }

    public String getUrl() {
        return url;
    }

    public void setListener(DownloadListener l) {
        this.listener = l;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Each true result uses up one retry; once the counter reaches maxRetries, the result stays
     * false.
     */
    public boolean tryRetry() {
        if (retryCount < maxRetries) {
            retryCount++;
            return true;
        } else {
            return false;
        }
    }

    public String getApkName() {
        return md5(url) + ".apk";
    }
}
