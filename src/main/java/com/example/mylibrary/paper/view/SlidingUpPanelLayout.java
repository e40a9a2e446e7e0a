/*
 * Gives the first child the full height less the panel strip. The second child, the panel, goes at
 * the bottom, lifted by mSlideOffset times the slide range: offset 0 shows only the strip and 1
 * shows the whole panel. A press in the strip becomes a drag past the touch slop, or a toggle on
 * release. Listeners hear every offset and state change, and the shade darkens with the offset.
 */
package com.example.mylibrary.paper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout of two children: the main content first, then a panel that sits at the bottom showing
 * only its top strip (68dp) while collapsed. Tapping or dragging that strip opens and closes the
 * panel; while it is open the main content is shaded, and a tap on the shade goes to the fade
 * click listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * ANCHORED is treated like EXPANDED throughout, with offset 1. HIDDEN puts the panel's top at
     * the bottom edge. DRAGGING is set only by touch moves.
     */
    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    /**
     * Color.alpha of this value is the shade's strength at offset 1; drawChild scales it down with
     * the offset.
     */
    private static final int FADE_COLOR = 0x99000000;

    private final int mPanelHeight;
    private final int mTouchSlop;
    private final Paint mFadePaint = new Paint();
    private final List<PanelSlideListener> mPanelSlideListeners = new ArrayList<>();
    private View.OnClickListener mFadeOnClickListener;

    private PanelState mState = PanelState.COLLAPSED;
    private float mSlideOffset = 0f;     //0 收起，1 展开

    /**
     * Gesture state recorded by onDown: the press y, the offset at that moment, whether the press
     * hit the strip or the shade, and whether it has turned into a drag.
     */
    private float mDownY;
    private float mDownOffset;
    private boolean mDownInPanelStrip;
    private boolean mDownOnFade;
    private boolean mDragging;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPanelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFadePaint.setColor(FADE_COLOR);
        setWillNotDraw(false);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListeners.add(listener);
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        mFadeOnClickListener = listener;
    }

    public PanelState getPanelState() {
        return mState;
    }

    public void setPanelState(PanelState state) {
        // Null, DRAGGING and the current state are ignored, so only a real move to a resting state
        // triggers a new layout and notifies listeners.
        if (state == null || state == PanelState.DRAGGING || state == mState) {
            return;
        }
        settle(state);
    }

    private void settle(PanelState state) {
        // Resting states jump straight to offset 1 or 0 with no animation. COLLAPSED and HIDDEN
        // both give 0, and getPanelTop then moves a HIDDEN panel out of sight.
        mSlideOffset = (state == PanelState.EXPANDED || state == PanelState.ANCHORED) ? 1f : 0f;
        dispatchSlide();
        changeState(state);
        requestLayout();
        invalidate();
    }

    private View getPanel() {
        // Only the second child is the panel; a third or later child is never measured or laid
        // out.
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getSlideRange() {
        View panel = getPanel();
        // The distance the panel can travel beyond its strip. A panel no taller than the strip
        // gives 0, so a drag cannot move it. A 400px panel with a 136px strip gives 264.
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - mPanelHeight);
    }

    private int getPanelTop() {
        if (mState == PanelState.HIDDEN) {
            return getMeasuredHeight();
        }
        // Height 1000, strip 136, range 264, offset 0.5: 1000 - 136 - 132 = 732.
        return getMeasuredHeight() - mPanelHeight - (int) (mSlideOffset * getSlideRange());
    }

    private void changeState(PanelState newState) {
        PanelState previous = mState;
        if (previous == newState) {
            return;
        }
        mState = newState;
        for (PanelSlideListener listener : new ArrayList<>(mPanelSlideListeners)) {
            listener.onPanelStateChanged(getPanel(), previous, newState);
        }
    }

    private void dispatchSlide() {
        for (PanelSlideListener listener : new ArrayList<>(mPanelSlideListeners)) {
            listener.onPanelSlide(getPanel(), mSlideOffset);
        }
    }

    private boolean isOpen() {
        return mState == PanelState.EXPANDED || mState == PanelState.ANCHORED;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        if (main != null) {
            // The main child ends at the strip's top so the collapsed panel does not cover it;
            // with no panel, or a hidden one, it gets the full height.
            int mainHeight = height - (mState == PanelState.HIDDEN || getPanel() == null ? 0 : mPanelHeight);
            main.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, mainHeight), MeasureSpec.EXACTLY));
        }
        View panel = getPanel();
        if (panel != null) {
            int lpHeight = panel.getLayoutParams().height;
            // The panel's own height param picks its spec: wrap_content may grow up to this
            // layout's height, match_parent fills it, and a fixed size is clamped to it.
            int heightSpec;
            if (lpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            } else if (lpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(Math.min(lpHeight, height), MeasureSpec.EXACTLY);
            }
            panel.measure(widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getChildCount() > 0 ? getChildAt(0) : null;
        if (main != null) {
            main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null) {
            int top = getPanelTop();
            panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // The shade is drawn right after the first child, so the panel drawn next stays unshaded,
        // and it reaches only down to the panel's top. At offset 0.5 the alpha is half of
        // FADE_COLOR's.
        if (child == getChildAt(0) && getPanel() != null && mSlideOffset > 0f) {
            int alpha = (int) (Color.alpha(FADE_COLOR) * mSlideOffset);
            mFadePaint.setAlpha(alpha);
            canvas.drawRect(0, 0, getWidth(), getPanelTop(), mFadePaint);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // Only a press on the shade is taken at once. A press in the strip is left to the
                // children until it moves past the slop, and then the next branch takes it.
                return mDownOnFade;
            case MotionEvent.ACTION_MOVE:
                if (mDownInPanelStrip && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // Claims the press only when it hits the strip or the shade. onDown runs again
                // here because a press that no child took also reaches this method.
                return mDownInPanelStrip || mDownOnFade;
            case MotionEvent.ACTION_MOVE:
                if (mDownInPanelStrip && (mDragging || Math.abs(ev.getY() - mDownY) > mTouchSlop)) {
                    mDragging = true;
                    int range = getSlideRange();
                    if (range > 0) {
                        // Moving up raises the offset. From offset 0 with range 264, a finger
                        // 132px higher gives 0.5. The result is clamped to 0..1.
                        float offset = mDownOffset + (mDownY - ev.getY()) / range;
                        mSlideOffset = Math.max(0f, Math.min(1f, offset));
                        changeState(PanelState.DRAGGING);
                        dispatchSlide();
                        requestLayout();
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    settle(mSlideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                } else if (mDownOnFade) {
                    if (mFadeOnClickListener != null) {
                        mFadeOnClickListener.onClick(this);
                    }
                } else if (mDownInPanelStrip) {
                    setPanelState(isOpen() ? PanelState.COLLAPSED : PanelState.EXPANDED);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A cancelled drag snaps the same way as a release, so the panel is not left
                    // part-way.
                    settle(mSlideOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void onDown(MotionEvent ev) {
        mDownY = ev.getY();
        mDownOffset = mSlideOffset;
        mDragging = false;
        int panelTop = getPanelTop();
        // The strip is the band of mPanelHeight pixels starting at the panel's current top, so it
        // rises with the panel; a hidden panel has no strip.
        mDownInPanelStrip = getPanel() != null && mState != PanelState.HIDDEN
                && mDownY >= panelTop && mDownY <= panelTop + mPanelHeight;
        // The shade counts as hit only while the panel is open and the press lies above the
        // panel's top.
        mDownOnFade = getPanel() != null && isOpen() && mDownY < panelTop;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
