/*
 * Builds OkHttp POST requests whose body is a URL-encoded form made from a RequestParams map, with
 * optional headers from a second map. The statistics variant fills the form from an event plus the
 * client id and version code.
 */
package com.dalsalor.common.okhttp.request;

import android.text.TextUtils;

import com.dalsalor.common.statistics.StatisticsEvent;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 根据参数构造 POST 请求，
 * 参数以form表单的key-value形式提交
 */
public class RequestFactory {

    private static final MediaType OCTET_STREAM_TYPE = MediaType.parse("application/octet-stream");


    /**
     * 构造统计数据的Request
     *
     * @param cid
     * @param versionCode
     * @return
     */
    public static Request buildStatisticsRequest(String url, StatisticsEvent event, int cid, int versionCode){
        RequestParams params = new RequestParams();
        // Form values are strings, so the numbers are joined with "" to become text.
        params.put("cid", cid+"");
        params.put("versionCode", versionCode + "");
        params.put("os", "1");
        params.put("eventid", event.eventId + "");
        params.put("type", event.type);
        params.put("path", event.path);
        // The timestamp is taken when the request is built, in milliseconds.
        params.put("time", System.currentTimeMillis() + "");
        // Sends an empty string instead of a null params value.
        params.put("params", TextUtils.isEmpty(event.params) ? "" : event.params);
        params.put("display", event.display + "");
        // Statistics requests carry no extra headers.
        return buildRequest(url, params, null);
    }

    /**
     * 创建一个Request请求对象
     *
     * @param requestParams
     * @return
     */
    public static Request buildRequest(String url, RequestParams requestParams, RequestParams headerParams){
        FormBody.Builder builder = new FormBody.Builder();
        /**
         * post请求表单构造
         */
        if (requestParams != null) {
            // Fields are added in the map's iteration order.
            for (Map.Entry<String, String> entry : requestParams.map.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        // A null headerParams gives an empty header set.
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.map.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        okhttp3.FormBody formBody = builder.build();
        okhttp3.Headers headers = headerBuilder.build();
        // headers() replaces any headers set earlier on the builder; post() sets the method and
        // the form body.
        return new Request.Builder().url(url).post(formBody).headers(headers).build();
    }
}
