// Stands in for HighLight (zhy.com.highlight, the fork with enableNext/next): a dark mask over the activity with a
// hole at each highlighted view and a tip layout placed beside it; with enableNext the highlights come one at a time.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {
    private static final int MASK_COLOR = 0xCC000000;

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Canvas canvas, RectF rect, Paint paint);
    }

    private static class ViewPosInfo {
        int layoutId;
        RectF rectF;
        MarginInfo marginInfo;
        LightShape lightShape;
    }

    private final Context context;
    private final ViewGroup anchor;
    private final List<ViewPosInfo> viewRects = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean enableNext;
    private int current;
    private HighLightInterface.OnClickCallback clickCallback;
    private MaskView maskView;

    public HighLight(Context context) {
        this.context = context;
        anchor = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight enableNext() {
        enableNext = true;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        return addHighLight(anchor.findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    /** Skipped while the view has no size on screen. */
    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        Rect rect = new Rect();
        if (view == null || !view.getGlobalVisibleRect(rect)) {
            return this;
        }
        int[] origin = new int[2];
        anchor.getLocationInWindow(origin);
        rect.offset(-origin[0], -origin[1]);
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.rectF = new RectF(rect);
        info.marginInfo = new MarginInfo();
        onPosCallback.getPos(anchor.getWidth() - info.rectF.right, anchor.getHeight() - info.rectF.bottom, info.rectF, info.marginInfo);
        info.lightShape = lightShape;
        viewRects.add(info);
        return this;
    }

    public boolean isShowing() {
        return maskView != null;
    }

    public HighLight show() {
        if (maskView != null || viewRects.isEmpty()) {
            return this;
        }
        current = 0;
        maskView = new MaskView(context);
        maskView.setOnClickListener(v -> {
            if (autoRemove) {
                remove();
            }
            if (clickCallback != null) {
                clickCallback.onClick();
            }
        });
        anchor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.showTips();
        return this;
    }

    /** With enableNext: the next highlight, or removal after the last one. */
    public HighLight next() {
        if (maskView != null) {
            if (++current < viewRects.size()) {
                maskView.showTips();
            } else {
                remove();
            }
        }
        return this;
    }

    public HighLight remove() {
        if (maskView != null) {
            anchor.removeView(maskView);
            maskView = null;
        }
        return this;
    }

    private List<ViewPosInfo> shown() {
        return enableNext ? viewRects.subList(current, current + 1) : viewRects;
    }

    private class MaskView extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void showTips() {
            removeAllViews();
            for (ViewPosInfo info : shown()) {
                View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
                LayoutParams params = (LayoutParams) tip.getLayoutParams();
                params.leftMargin = (int) info.marginInfo.leftMargin;
                params.topMargin = (int) info.marginInfo.topMargin;
                params.rightMargin = (int) info.marginInfo.rightMargin;
                params.bottomMargin = (int) info.marginInfo.bottomMargin;
                params.gravity = (params.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                        | (params.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
                addView(tip, params);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(MASK_COLOR);
            for (ViewPosInfo info : shown()) {
                info.lightShape.shape(canvas, info.rectF, clear);
            }
        }
    }
}
