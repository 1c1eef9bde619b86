// Stands in for the Heepay payment plugin (com.heepay.plugin.api), a billing service not rebuilt: the cashier never
// opens, so no payment result (resultCode 0x1020 with respCode "01") reaches the activity; the order stays unpaid.
package com.heepay.plugin.api;

import android.app.Activity;
import android.util.Log;

public final class HeepayPlugin {
    private HeepayPlugin() {
    }

    /** params: "tokenId,agentId,orderId,payType". */
    public static void pay(Activity activity, String params) {
        Log.i("HeepayPlugin", "no payment service; order left unpaid: " + params);
    }
}
