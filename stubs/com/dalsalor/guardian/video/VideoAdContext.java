// Stands in for the video ad player (missing from the project), an ad service not rebuilt: no ad is served, so the
// listener hears onAdFailed and the parent layout stays as it is.
package com.dalsalor.guardian.video;

import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class VideoAdContext {
    /** instance: the ad as JSON; listener may be null and set later. */
    public VideoAdContext(RelativeLayout parentView, String instance, AdContextInterface listener) {
        setAdResultListener(listener);
    }

    public void setAdResultListener(AdContextInterface listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onAdFailed);
        }
    }

    /** Scrolling would start or pause a playing ad; none plays. */
    public void updateAdInScrollView() {
    }
}
