// Stands in for XG push (com.tencent.android.tpush): a tapped notification; the app reads none of its fields.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
