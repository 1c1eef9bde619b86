// Stands in for XG push (com.tencent.android.tpush): a pushed text message; the app reads none of its fields.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
