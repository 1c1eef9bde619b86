// Stands in for XG push (com.tencent.android.tpush), a service not rebuilt: there is no push server, so
// registration reports failure on the main thread, and tags and unregistering have nothing to act on.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class XGPushManager {
    private XGPushManager() {
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(null, -1, "no push service"));
    }

    public static void setTag(Context context, String tagName) {
    }

    public static void unregisterPush(Context context) {
    }
}
