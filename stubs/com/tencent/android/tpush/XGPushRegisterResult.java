// Stands in for XG push (com.tencent.android.tpush): a registration result; the app reads none of its fields.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
