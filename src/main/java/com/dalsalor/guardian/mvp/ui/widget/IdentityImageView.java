/*
 * Arranges two CircleImageViews as a square avatar: the big one fills the square inside a ring of
 * the stroke width, and the small badge takes the lower-right third. onMeasure fixes the square
 * size and the child sizes. onLayout places the children from those measurements, and onDraw
 * paints the ring beneath them. Callers load images through the two getters and change the ring
 * colour with setBorderColor.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A round user icon inside a coloured ring, with a small round badge (the VIP level) at its
 * lower right.
 */
public class IdentityImageView extends ViewGroup {

    private final CircleImageView bigCircleImageView;
    private final CircleImageView smallCircleImageView;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IdentityImageView(Context context) {
        this(context, null);
    }

    public IdentityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this is cleared, and the ring is drawn there.
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        // 2 dp; the stroke width is also the gap between the view's edge and the big image.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        bigCircleImageView = new CircleImageView(context);
        bigCircleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        smallCircleImageView = new CircleImageView(context);
        addView(bigCircleImageView);
        // Added after the big image, so the badge is drawn on top of it.
        addView(smallCircleImageView);
    }

    public ImageView getBigCircleImageView() {
        return bigCircleImageView;
    }

    public ImageView getSmallCircleImageView() {
        return smallCircleImageView;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two offered sizes, so the view is always square.
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int border = (int) borderPaint.getStrokeWidth();
        // Example at density 2 with 120 px offered: border 4, big image 112, badge 40.
        measureSquare(bigCircleImageView, size - 2 * border);
        measureSquare(smallCircleImageView, size / 3);
        setMeasuredDimension(size, size);
    }

    private static void measureSquare(View child, int size) {
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        child.measure(spec, spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getMeasuredWidth();
        int border = (int) borderPaint.getStrokeWidth();
        // Inset by the border on every side, 4..116 in the example.
        bigCircleImageView.layout(border, border, size - border, size - border);
        int small = smallCircleImageView.getMeasuredWidth();
        // Flush with the bottom-right corner, overlapping the big image and the ring: 80..120 in
        // the example.
        smallCircleImageView.layout(size - small, size - small, size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        // The radius is pulled in by half the stroke so the whole stroke stays inside the view.
        // Children are drawn after onDraw, so the badge covers the ring where they overlap.
        canvas.drawCircle(half, half, half - borderPaint.getStrokeWidth() / 2, borderPaint);
    }
}
