// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app), a payment service not rebuilt. The served SDK
// (com.alipay.sdk:alipaysdk-android) calls Alipay's servers and waits on its own web activity, which cannot run
// here. This one answers as the SDK does when the payer backs out: resultStatus 6001, unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
