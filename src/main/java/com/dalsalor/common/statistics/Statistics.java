package com.dalsalor.common.statistics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.dalsalor.common.okhttp.OkHttpClientWrapper;
import com.dalsalor.common.okhttp.callback.RequestConfig;
import com.dalsalor.common.okhttp.callback.ResultListener;
import com.dalsalor.common.okhttp.request.RequestFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Sends click statistics. init stores the endpoint, client id and version code in static fields.
 * Each trackClick builds a StatisticsEvent tagged with the simple class name of the context's
 * Activity. RequestFactory turns the event into a form POST, and OkHttpClientWrapper runs it with
 * one shared callback that only logs. init must run first; otherwise url is empty and cid and
 * versionCode are 0.
 */
public class Statistics {

    /**
     * Holds the full endpoint once init has run.
     */
    public static String url = "";

    private static int cid = 0;
    private static int versionCode = 0;

    /**
     * 上报结果回调，只打印日志
     */
    private static RequestConfig callback  = new RequestConfig(new ResultListener() {
        @Override
        public void onSuccess(Object response) {
            Log.e("report success", response.toString());
        }

        @Override
        public void onFailure(Object message) {
            Log.e("report failure", "-----");
        }
    });


    /**
     * 获取Activity名字
     *
     * @param context
     * @return
     */
    private static String getActivityName(Context context){
        Activity activity = findActivity(context);
        // Falls back to "MainActivity" when no Activity is found in the wrapper chain.
        return activity != null ? activity.getClass().getSimpleName() : "MainActivity";
    }


    /**
     * 初始化
     *
     * @param cid
     * @param versionCode
     * @param baseUrl
     */
    public static void init(int cid, int versionCode, String baseUrl){
        // The path is appended after a slash, so a base of "base" gives
        // "base/index/index/userStatisticsAdd".
        url = baseUrl + "/index/index/userStatisticsAdd";
        Statistics.cid = cid;
        Statistics.versionCode = versionCode;
    }


    /**
     * 点击埋点上传
     *
     * @param context
     * @param eventId id
     */
    public static void trackClick(Context context, int eventId){
        // Reports the click with an empty params string.
        trackClick(context, eventId, "");
    }


    /**
     * 点击埋点上传
     *
     * @param context
     * @param eventId id
     * @param params 参数
     */
    public static void trackClick(Context context, int eventId, String params){
        StatisticsEvent event = new StatisticsEvent();
        event.eventId = eventId;
        event.type = "VIEW_CLICK";
        event.path = getActivityName(context);
        event.params = params;

        Request request =
                RequestFactory.buildStatisticsRequest(url, event, cid, versionCode);
        OkHttpClientWrapper.execute(request, callback);
    }


    /**
     * 点击埋点上传
     *
     * @param context
     * @param eventId id
     * @param params
     */
    public static void trackClick(Context context, int eventId, HashMap<String, String> params){
        StatisticsEvent event = new StatisticsEvent();
        event.eventId = eventId;
        event.type = "VIEW_CLICK";
        event.path = getActivityName(context);
        event.params = "";

        String paramsStr = "";
        // Joins entries as key=value&. HashMap order is not defined, so {a=1, b=2} may give
        // "a=1&b=2&" or "b=2&a=1&".
        for(Map.Entry<String,String> entry : params.entrySet()){
            paramsStr += entry.getKey() + "=" + entry.getValue() + "&";
        }

        // Drops the trailing "&"; an empty map leaves params as "".
        if(paramsStr.endsWith("&")){
            event.params = paramsStr.substring(0, paramsStr.length() - 1);
        }else {
            event.params = paramsStr;
        }

        Request request =
                RequestFactory.buildStatisticsRequest(url, event, cid, versionCode);
        OkHttpClientWrapper.execute(request, callback);
    }


    /**
     * 找到class为Activity的context
     *
     * @param context
     * @return
     */
    private static Activity findActivity(Context context) {
        // Follows getBaseContext through wrapper contexts until it finds an Activity; it returns
        // null when it reaches a context that is not a ContextWrapper.
        while (context instanceof ContextWrapper){
            if(context instanceof Activity){
                return (Activity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

}
