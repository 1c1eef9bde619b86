/*
 * Form fields kept in insertion order; putting an existing key again replaces its value but keeps
 * its place.
 */
package com.dalsalor.common.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数（表单的key-value）
 */
public class RequestParams {

    public final Map<String, String> map = new LinkedHashMap<>();

    public void put(String key, String value) {
        map.put(key, value);
    }
}
