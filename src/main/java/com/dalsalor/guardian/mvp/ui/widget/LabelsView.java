/*
 * Builds one TextView per label in setLabels and arranges the labels in wrapping rows. Measuring
 * and layout both go through flow, which walks the children in order with the same wrapping rule.
 * onMeasure calls it only to learn the height, and onLayout calls it again to place the children,
 * so the two passes agree. Each label's click handler keeps its own text and index from the list
 * it was built from.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Labels laid out left to right, wrapping onto new rows. A tap on a label reports its text and
 * index.
 */
public class LabelsView extends ViewGroup {

    /**
     * 10 dp in pixels: the gap between labels and between rows, and the base for each label's
     * padding and corner radius.
     */
    private final int space;
    private OnLabelClickListener mListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(ArrayList<String> labels) {
        // Replaces any labels from an earlier call; an empty list leaves the view empty.
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final String label = labels.get(i);
            // Copied per iteration so each click handler reports its own index.
            final int position = i;
            TextView labelView = new TextView(getContext());
            labelView.setText(label);
            labelView.setTextSize(13);
            labelView.setTextColor(0xFF666666);
            labelView.setPadding(space, space / 2, space, space / 2);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(space * 1.5f);
            background.setStroke(1, 0xFFDDDDDD);
            labelView.setBackground(background);
            labelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLabelClick(v, label, position);
                    }
                }
            });
            addView(labelView);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A label may be at most as wide as the view, and as tall as its text needs.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
        // The height of the rows, fitted to the parent's height constraint by resolveSize.
        setMeasuredDimension(width, resolveSize(flow(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    /** Places the labels in rows (laying them out when asked) and returns the height used. */
    private int flow(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the label does not fit and is not first in its row, so a label wider
            // than the row still gets a row of its own. Example: at width 300 with no padding and
            // space 20, labels of 120 go to x 0 and x 140; the third would end at 380, so it
            // starts the next row.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + space;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no labels this is just the vertical padding.
        return y + rowHeight + getPaddingBottom();
    }

    public interface OnLabelClickListener {
        void onLabelClick(View view, String label, int position);
    }
}
