/*
 * Draws the theme's list divider between RecyclerView items for a vertical or horizontal list. The
 * constructor reads the divider drawable and validates the orientation. getItemOffsets reserves
 * room below or to the right of each item. onDraw paints the divider into that room under the
 * items, choosing the pass by orientation.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

/**
 * Description : 自定义recyclerview分隔线
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Read from the given context's theme in the constructor, and the styled array is recycled
     * right after.
     */
    private static final int[] ATTRS = {android.R.attr.listDivider};
    private int orientation;

    public SpaceItemDecoration(Context context, int orientation) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
        // Going through setOrientation makes a bad orientation fail at construction with
        // IllegalArgumentException.
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only LinearLayoutManager.HORIZONTAL or VERTICAL pass. Any other value throws and leaves
        // the previous orientation in place.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    public void drawVertical(Canvas c, RecyclerView parent) {

        View child;
        int top, bottom, left, right;
        // Every divider spans the parent's width inside its padding, not the child's width, and is
        // as tall as the drawable.
        int height = divider.getIntrinsicHeight();
        left = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider sits below the child's bottom, moved down by bottomMargin, in the gap
            // reserved by getItemOffsets. For example, bottom 300 and margin 0 draws from 300 to
            // 300 + height. The last child also gets a divider below its bottom.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + height;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
            Log.e("vertical", top + "");
            if (i == count - 1) {
                top = child.getBottom();
                bottom = child.getBottom() + height;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        Log.e("xxxxxxxx", "xxxxxxxxxxxx");

    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts right of the child plus its right margin and runs top to bottom
            // inside the parent's padding. Its width is the drawable's intrinsic height.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        //为每个条目底部（竖直）或右侧（水平）留出分隔线的空间
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap is the divider size plus 10 px. A divider 2 px high gives a 12 px gap; the
            // divider is drawn in its first 2 px and the other 10 are left blank.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight() + 10);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth()+ 10, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) { //绘制条目与条目之间的分隔线
        // This runs before the items are drawn, so a divider never covers item content.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);//垂直绘制
        } else {
            drawHorizontal(c, parent);//水平绘制
        }
    }
}
