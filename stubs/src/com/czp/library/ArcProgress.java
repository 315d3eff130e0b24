// Stand-in for the unavailable arc progress library: a ring with a progress sweep over it (out
// of 100), and a hook that paints the centre.
package com.czp.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private int progress;
    private OnCenterDraw onCenterDraw;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 10 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = (size - strokeWidth) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // 底圈
        paint.setColor(0xFFDDDDDD);
        canvas.drawArc(oval, 0, 360, false, paint);
        // 进度，从顶部顺时针
        paint.setColor(0xFFFF9800);
        canvas.drawArc(oval, -90, 360f * Math.min(progress, MAX) / MAX, false, paint);
        if (onCenterDraw != null) {
            onCenterDraw.draw(canvas, oval, cx, cy, strokeWidth, progress);
        }
    }

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF rectF, float x, float y, float strokeWidth, int progress);
    }
}
