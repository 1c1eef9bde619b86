// Stands in for HighLight (zhy.com.highlight.shape): a rounded-rectangle hole in the mask.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
    @Override
    public void shape(Canvas canvas, RectF rect, Paint paint) {
        canvas.drawRoundRect(rect, 6, 6, paint);
    }
}
