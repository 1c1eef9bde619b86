/*
 * Bundles the result callback with an optional download target path; responseType is never set by
 * either constructor.
 */
package com.dalsalor.common.okhttp.callback;

/**
 * 请求设置， listener是请求后结果的回调
 */
public class RequestConfig {
    /**
     * http请求结果回调(成功与失败)
     */
    public ResultListener listener = null;

    /**
     * 返回对象类型
     */
    public Class<?> responseType = null;

    /**
     * 下载文件路径
     */
    public String filePath = null;


    public RequestConfig(ResultListener listener){
        this.listener = listener;
    }

    /**
     * FileDownloadCallback casts listener to ProgressListener, so a download needs one here.
     */
    public RequestConfig(ResultListener listener, String filePath){
        this.listener = listener;
        this.filePath = filePath;
    }
}
