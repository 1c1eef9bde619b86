/*
 * Builds a PopupWindow from options gathered in a Builder. build() passes the builder to the
 * private constructor, which applies size, animation, focus, outside touch and background in one
 * go. The optional listener then receives the content view, so the caller can find its children
 * and attach handlers before the popup is shown. show() needs the content view to carry an
 * Activity context, because it takes its anchor from that activity's window.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through a builder. show() centres it on the window of the activity its
 * content view was inflated with.
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(Builder builder) {
        // Each "wrap" flag picks WRAP_CONTENT for that side; left false, the side fills its
        // parent.
        super(builder.contentView,
                builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        // The builder's default of -1 leaves PopupWindow's own default animation in place.
        setAnimationStyle(builder.animationStyle);
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        // Null unless backgroundDrawable was called.
        setBackgroundDrawable(builder.backgroundDrawable);
        if (builder.listener != null) {
            // Runs last, so the view is already the popup's content when the caller sets it up.
            builder.listener.initPopupView(builder.contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Does nothing while the popup is already showing (for example after showAsDropDown). */
    public void show() {
        // The cast requires that the content view was inflated with an Activity as its context.
        View decorView = ((Activity) getContentView().getContext()).getWindow().getDecorView();
        // Centres the popup on the whole window with no offset, whatever view opened it.
        showAtLocation(decorView, Gravity.CENTER, 0, 0);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    /**
     * Every setter returns the builder so calls can chain; fields left unset keep the defaults
     * declared here.
     */
    public static final class Builder {
        private View contentView;
        private CustomPopupWindowListener listener;
        private int animationStyle = -1;
        private boolean isWidthWrap;
        private boolean isHeightWrap;
        private boolean isFocus;
        private boolean isOutsideTouch;
        private Drawable backgroundDrawable;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
