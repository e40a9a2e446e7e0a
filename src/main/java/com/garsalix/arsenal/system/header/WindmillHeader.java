/*
 * Drives a windmill drawing from the pull-to-refresh callbacks. While the user pulls, the blades
 * turn in step with the pull. When refreshing starts, an endless spin takes over; completion stops
 * the spin, and reset also returns the angle to zero. A nested view does the drawing by painting
 * four rotated copies of one blade and a hub.
 */
package com.garsalix.arsenal.system.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: a windmill that turns with the pull and spins while refreshing.
 */
public class WindmillHeader extends FrameLayout implements PtrUIHandler {

    private final WindmillView windmill;

    public WindmillHeader(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Sizes scale with screen density; at a density of 2.0 the padding is 24 pixels and the
        // windmill is 72 by 72 pixels.
        int padding = (int) (12 * density);
        setPadding(0, padding, 0, padding);
        windmill = new WindmillView(context);
        int size = (int) (36 * density);
        addView(windmill, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        windmill.clearAnimation();
        windmill.setRotation(0);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(800);
        // Repeats forever with a linear interpolator, so the windmill turns at a steady 360
        // degrees every 800 ms until the animation is cleared.
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        windmill.startAnimation(spin);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        windmill.clearAnimation();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Pulling sets the angle only during the prepare status; a percent of 0.5 gives 180
        // degrees.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            windmill.setRotation(ptrIndicator.getCurrentPercent() * 360);
        }
    }

    /**
     * Four blades around a hub.
     */
    private static class WindmillView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path blade = new Path();

        WindmillView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#10659B"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Half the smaller side, so the blades fit inside a view that is not square.
            float r = Math.min(cx, cy);
            blade.reset();
            blade.moveTo(cx, cy);
            // In a 72-pixel view r is 36, so the blade is the triangle (36,36), (48.6,16.2),
            // (36,0), pointing straight up.
            blade.lineTo(cx + r * 0.35f, cy - r * 0.55f);
            blade.lineTo(cx, cy - r);
            blade.close();
            for (int i = 0; i < 4; i++) {
                // Saving and restoring around each rotation makes every copy turn from the
                // unrotated canvas, giving 0, 90, 180 and 270 degrees.
                canvas.save();
                canvas.rotate(90 * i, cx, cy);
                canvas.drawPath(blade, paint);
                canvas.restore();
            }
            canvas.drawCircle(cx, cy, r * 0.12f, paint);
        }
    }
}
