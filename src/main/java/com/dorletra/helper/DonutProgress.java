/*
 * Draws the progress as an arc on a ring, starting at the top and sweeping clockwise.
 */
package com.dorletra.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download meter: a ring whose arc shows the progress in percent (0 to 100).
 */
public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress = 0;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xff3f51b5);
    }

    public void setProgress(int progress) {
        // Values are clamped, so 150 draws a full ring and -5 draws nothing.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 4-pixel inset is half of the 8-pixel stroke, which keeps the stroke inside the view.
        bounds.set(4, 4, getWidth() - 4, getHeight() - 4);
        // An angle of -90 degrees is the top, and a progress of 25 sweeps 25 * 360 / 100 = 90
        // degrees.
        canvas.drawArc(bounds, -90, progress * 360f / 100, false, paint);
    }
}
