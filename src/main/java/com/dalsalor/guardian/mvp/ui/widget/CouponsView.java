package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The right part of a gift coupon: a coloured block with round notches cut along its left edge.
 * It turns grey while selected (gift claimed or gone).
 */
public class CouponsView extends LinearLayout {

    private static final int NOTCHES = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF notch = new RectF();

    public CouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float step = h / (float) NOTCHES;
        float radius = step / 4;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.lineTo(0, h);
        // Up the left edge, cutting a half circle into the block in the middle of each step.
        for (int i = NOTCHES - 1; i >= 0; i--) {
            float centerY = step * i + step / 2;
            path.lineTo(0, centerY + radius);
            notch.set(-radius, centerY - radius, radius, centerY + radius);
            path.arcTo(notch, 90, -180);
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isSelected() ? 0xFFCCCCCC : 0xFFFF8A3D);
        canvas.drawPath(path, paint);
    }
}
