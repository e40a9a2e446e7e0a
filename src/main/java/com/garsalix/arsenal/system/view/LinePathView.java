/*
 * Collects finger strokes. The stroke in progress lives in path and is drawn live; when the finger
 * lifts, it is painted onto cacheBitmap, which holds all finished strokes. onSizeChanged creates
 * that bitmap, clear erases it and save compresses it to a file, so save needs the view to have
 * been sized.
 */
package com.garsalix.arsenal.system.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板: strokes drawn with a finger are kept on a bitmap, which save writes out as a PNG.
 */
public class LinePathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Null until the view first gets a size.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX;
    private float lastY;
    /**
     * Something was drawn since the pad was created or cleared.
     */
    private boolean isTouched;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change makes a new blank bitmap, so strokes drawn before a resize are lost and
        // isTouched is reset.
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        isTouched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a surrounding list or scroll view from taking the stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getX();
                lastY = event.getY();
                path.moveTo(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Set only on movement, so a tap with no move leaves the pad counted as untouched.
                isTouched = true;
                float x = event.getX();
                float y = event.getY();
                // Curves toward the midpoint with the last point as control, which smooths the
                // line. For example, last (0,0) and new (10,4) give control (0,0) and end (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Commits the stroke to the bitmap and empties path, so onDraw shows only the
                // stroke in progress on top.
                cacheCanvas.drawPath(path, paint);
                path.reset();
                break;
        }
        invalidate();
        // Taking every event keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    public boolean getTouched() {
        return isTouched;
    }

    /**
     * Wipes the pad.
     */
    public void clear() {
        if (cacheCanvas != null) {
            // CLEAR mode sets every pixel to transparent, not to a colour.
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        path.reset();
        isTouched = false;
        invalidate();
    }

    /**
     * Writes the signature to the given file path as a PNG.
     */
    public void save(String filePath) throws IOException {
        FileOutputStream out = new FileOutputStream(filePath);
        try {
            // The quality value is ignored for PNG; areas never drawn on stay transparent.
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            // Closed in finally so the file handle is released even when writing fails.
            out.close();
        }
    }
}
