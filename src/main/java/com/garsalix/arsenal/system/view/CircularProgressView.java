/*
 * Draws a grey full ring with a round-capped arc over it whose sweep follows progress; setProgress
 * stores the value and invalidate makes onDraw redraw both.
 */
package com.garsalix.arsenal.system.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to 100 (download progress).
 */
public class CircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels, for example 8px on a density-2 screen. Both paints share it, so the arc
        // covers the ring exactly.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#10659B"));
    }

    /**
     * Percent done, 0 to 100.
     */
    public void setProgress(int progress) {
        // Not clamped; any value above 100 gives a sweep of more than 360 degrees, which draws the
        // whole ring.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pulling the oval in by half the stroke keeps the stroke inside the view.
        float inset = backPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centres a square on the shorter side. In a 200x100 view with an 8px stroke, size is 100
        // and inset is 4, so the oval runs from (54,4) to (146,96).
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // -90 starts the arc at the top, since 0 degrees points right; progress 25 sweeps 90
        // degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}
