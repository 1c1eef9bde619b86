/*
 * Turns scroll callbacks into start and stop events, using a posted Runnable as a timer. Each
 * scroll change is forwarded, marks the start once and re-arms stopCheck, so the stop fires only
 * after a quiet period.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that reports its scrolling to a ScrollViewListener: every scroll change,
 * and when scrolling starts and stops. The screen that inflates it is the listener when it
 * implements ScrollViewListener.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Milliseconds without a scroll change before scrolling counts as stopped.
     */
    private static final long STOP_DELAY = 100;

    private ScrollViewListener scrollViewListener;
    private boolean scrolling;

    /**
     * Posted only from onScrollChanged after its null check, so the listener is set whenever this
     * runs.
     */
    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            scrollViewListener.onScrollStop(true);
        }
    };

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof ScrollViewListener) {
            scrollViewListener = (ScrollViewListener) context;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener == null) {
            return;
        }
        scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        if (!scrolling) {
            scrolling = true;
            // false means scrolling began; stopCheck sends true later.
            scrollViewListener.onScrollStop(false);
        }
        // Restarts the quiet period: changes at 0, 30 and 60 ms give a stop at about 160 ms.
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY);
    }

    public interface ScrollViewListener {
        void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrollStop(boolean isStop);
    }
}
