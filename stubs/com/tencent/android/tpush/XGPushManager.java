// Stands in for XG push (com.tencent.android.tpush), a service not rebuilt: there is no push server, so
// registration reports failure on the main thread, to the callback and, as XG does, to the app's push
// receivers (its XGPushBaseReceiver subclasses); tags and unregistering have nothing to act on.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public final class XGPushManager {
    private XGPushManager() {
    }

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onFail(null, -1, "no push service");
            try {
                for (ActivityInfo r : context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_RECEIVERS).receivers) {
                    if (XGPushBaseReceiver.class.isAssignableFrom(Class.forName(r.name))) {
                        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_REGISTER)
                                .setClassName(context, r.name).putExtra("errCode", -1));
                    }
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static void setTag(Context context, String tagName) {
    }

    public static void unregisterPush(Context context) {
    }
}
