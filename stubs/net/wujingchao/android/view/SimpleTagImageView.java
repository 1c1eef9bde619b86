// Stands in for SimpleTagImageView (net.wujingchao.android.view): an ImageView with a diagonal tag band across its
// top-left corner carrying a short text.
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private final float density;
    private String tagText;
    private boolean tagEnable = true;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // This stub reads none of the tag attributes in attrs and fixes the colour, size and
        // corner, unlike the library's view, which sets its tag text, colours, sizes and corner
        // from XML.
        bandPaint.setColor(0x9F27CDC0);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        invalidate();
    }

    public void setTagEnable(boolean tagEnable) {
        this.tagEnable = tagEnable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tagEnable || tagText == null) {
            return;
        }
        float near = 20 * density;
        float far = near + 20 * density;
        band.reset();
        band.moveTo(0, near);
        band.lineTo(near, 0);
        band.lineTo(far, 0);
        band.lineTo(0, far);
        band.close();
        canvas.drawPath(band, bandPaint);
        canvas.save();
        float centre = (near + far) / 4;
        canvas.rotate(-45, centre, centre);
        canvas.drawText(tagText, centre, centre - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
