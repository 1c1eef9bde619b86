/*
 * Receives callbacks from the XG push SDK's base receiver for tag set/delete results, notification
 * clicks and displays, registration, unregistration and pass-through text messages. Each override
 * writes only its own callback name to the error log under the "PushReceiver" tag. It does not
 * read the error codes, tag names or result objects it is handed, so no push event changes any app
 * state here.
 */
package com.dalsalor.guardian.app;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class PushReceiver extends XGPushBaseReceiver {
    @Override
    public void onDeleteTagResult(Context context, int errCode, String tagName) {
        Log.e("PushReceiver","onDeleteTagResult");

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        Log.e("PushReceiver","onNotifactionClickedResult");
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        Log.e("PushReceiver","onNotifactionShowedResult");
    }

    @Override
    public void onRegisterResult(Context context, int errCode, XGPushRegisterResult result) {
        // errCode is not examined, so a successful and a failed registration produce the same log
        // line.
        Log.e("PushReceiver","onRegisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int errCode, String tagName) {
        Log.e("PushReceiver","onSetTagResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.e("PushReceiver","onTextMessage");
    }

    @Override
    public void onUnregisterResult(Context context, int errCode) {
        Log.e("PushReceiver","onUnregisterResult");
    }

}
