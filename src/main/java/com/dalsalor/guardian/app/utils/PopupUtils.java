/*
 * Animates a reply list between closed and open by changing its layout height, and turns the arrow
 * to match. Each call to show reads the list's current height to decide which way to go.
 */
package com.dalsalor.guardian.app.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 展开/收起评论下的回复列表，箭头随之转向
 */
public class PopupUtils {

    private final RecyclerView list;
    private final ImageView arrow;
    private final int expandedHeight;

    private PopupUtils(RecyclerView list, ImageView arrow, int expandedHeight) {
        this.list = list;
        this.arrow = arrow;
        this.expandedHeight = expandedHeight;
    }

    public static PopupUtils create(Context context, RecyclerView list, ImageView arrow, int expandedHeight) {
        return new PopupUtils(list, arrow, expandedHeight);
    }

    /**
     * Opens the list to its height when it is closed, closes it when it is open.
     */
    public void show() {
        final ViewGroup.LayoutParams params = list.getLayoutParams();
        // Any height above zero counts as open, so a half-open list closes.
        boolean open = list.getHeight() > 0;
        // With expandedHeight 600, a closed list animates from 0 to 600, and an open one from its
        // current height to 0.
        ValueAnimator animator = ValueAnimator.ofInt(list.getHeight(), open ? 0 : expandedHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Setting the layout params again on each frame requests a new layout at that
                // height.
                params.height = (int) animation.getAnimatedValue();
                list.setLayoutParams(params);
            }
        });
        animator.start();
        // 180 degrees points the arrow the other way while the list is open; 0 turns it back.
        arrow.animate().rotation(open ? 0 : 180).start();
    }
}
