// Stands in for PictureSelector 2.x's own copy of RxPermissions (com.luck.picture.lib.permissions).
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(Activity activity) {
        super(activity);
    }
}
