/*
 * Draws the picture through two matrices. baseMatrix fits the drawable into the view, and
 * userMatrix collects every gesture in view coordinates; applyMatrix joins them into drawMatrix
 * for the ImageView. Each touch goes to a pinch detector and a two-finger rotate detector, and
 * also to a tap-and-drag detector unless a pinch is under way. Each of these changes userMatrix
 * and then calls applyMatrix. fitImage rebuilds baseMatrix and clears userMatrix when the view's
 * size changes or a drawable is set through setImageDrawable.
 */
package com.garsalix.arsenal.system.jobapplication.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for looking at a photo. Once enable() is called the picture is fitted to the view and
 * can be pinched to zoom (up to MAX_SCALE), dragged, turned with two fingers and double-tapped to
 * zoom in or back; a single tap still counts as a click.
 */
public class PhotoView extends ImageView {

    /**
     * Upper bound on userMatrix's scale, where 1 is the fitted size.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * Maps the drawable's own pixels to the fitted, centred position; only fitImage changes it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds every gesture since the last fit and is applied after baseMatrix, in view coordinates.
     * That is why detector focus points can serve as pivots directly.
     */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array for getUserScale, reused so no array is allocated on each touch event.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final RotateGestureDetector rotateDetector;
    private boolean isEnable;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getUserScale();
                // Clamps the step so the total stops at MAX_SCALE. At scale 2.5, a factor of 1.4
                // would give 3.5, so the factor becomes 3 / 2.5 = 1.2. There is no lower clamp;
                // shrinking below 1 is undone when the finger lifts.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                userMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between two states. Anything zoomed past the fit is reset to the fit,
                // which also drops any drag and rotation. Otherwise it zooms 2.5x around the tap
                // point, which from the fitted 1 stays under MAX_SCALE.
                if (getUserScale() > 1f) {
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        rotateDetector = new RotateGestureDetector(new OnRotateListener() {
            @Override
            public void onRotate(float rotation, float focusX, float focusY) {
                userMatrix.postRotate(rotation, focusX, focusY);
                applyMatrix();
            }
        });
    }

    /**
     * Turns on the zoom, drag and turn gestures.
     */
    public void enable() {
        isEnable = true;
        // MATRIX scale type is needed for setImageMatrix to control drawing; under other scale
        // types ImageView works out its own matrix.
        setScaleType(ScaleType.MATRIX);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // isEnable is still false while ImageView's own constructor may set a drawable from XML.
        // So fitImage is not reached before this class's matrix fields exist.
        if (isEnable) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isEnable) {
            fitImage();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        // Both the pinch and the rotate detector see every event, so a two-finger gesture can
        // scale and turn at once. The tap-and-drag detector is skipped during a pinch so that
        // moving fingers do not also pan.
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getUserScale() < 1f) {
            // Zoomed out below the fitted size: spring back to it.
            userMatrix.reset();
            applyMatrix();
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    /**
     * Fits the picture into the view, centred, and drops the user's zoom, drag and turn.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Returns early before layout or when there is no picture. onSizeChanged or
        // setImageDrawable calls again once both exist.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF target = new RectF(0, 0, getWidth(), getHeight());
        // CENTER keeps the aspect ratio and fits the whole picture inside the view. For example, a
        // 2000x1000 picture in a 1000x1000 view is scaled by 0.5 to 1000x500 and moved down by
        // 250.
        baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        userMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat makes userMatrix act after baseMatrix, so gestures work on the picture as it
        // appears on screen.
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    private float getUserScale() {
        userMatrix.getValues(values);
        // The length of the first column gives the scale even when the picture is rotated. Scale 2
        // turned 90 degrees leaves MSCALE_X at 0 and MSKEW_Y at 2, and hypot gives 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * Reports the change of angle, in degrees, of the line between the first two fingers.
     */
    private static class RotateGestureDetector {
        private final OnRotateListener listener;
        private float lastAngle;
        private boolean rotating;

        RotateGestureDetector(OnRotateListener listener) {
            this.listener = listener;
        }

        void onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A count of two on POINTER_DOWN means the second finger has just landed. A
                    // third finger does not restart tracking.
                    if (event.getPointerCount() == 2) {
                        lastAngle = angle(event);
                        rotating = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (rotating && event.getPointerCount() >= 2) {
                        float angle = angle(event);
                        // atan2 angles run from -180 to 180, so crossing that seam would look like
                        // almost a full turn. Going from 170 to -175 gives a raw delta of -345,
                        // which is corrected to +15.
                        float delta = angle - lastAngle;
                        if (delta > 180) {
                            delta -= 360;
                        } else if (delta < -180) {
                            delta += 360;
                        }
                        lastAngle = angle;
                        // Turns about the midpoint of the first two pointers.
                        listener.onRotate(delta, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting any finger stops rotation until a new POINTER_DOWN again finds
                    // exactly two pointers.
                    rotating = false;
                    break;
            }
        }

        private static float angle(MotionEvent event) {
            // Direction, in degrees, of the line from pointer 0 to pointer 1.
            return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        }
    }
}
