// Stand-in for JumpingBeans (net.frakbot.jumpingbeans), a library that can't be had here.
package net.frakbot.jumpingbeans;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/** Makes a range of a TextView's characters hop, one after another when the wave is on. */
public final class JumpingBeans {

    private JumpingBeans() {
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public static final class Builder {
        private final TextView textView;
        private int start;
        private int end;
        private boolean wave = true;
        private int loopDuration = 1300;

        Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder makeTextJump(int start, int end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setIsWave(boolean wave) {
            this.wave = wave;
            return this;
        }

        public Builder setLoopDuration(int loopDuration) {
            this.loopDuration = loopDuration;
            return this;
        }

        public JumpingBeans build() {
            SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
            int count = end - start;
            for (int i = 0; i < count; i++) {
                int delay = wave ? (int) (i * loopDuration * JumpSpan.JUMP_PART / count) : 0;
                text.setSpan(new JumpSpan(textView, loopDuration, delay), start + i, start + i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(text);
            // The object returned here carries nothing, so the jumping cannot be stopped through
            // it, unlike the library's JumpingBeans, which offers stopJumping().
            return new JumpingBeans();
        }
    }

    /** Lifts its character during the first part of each loop; stops once the text no longer holds it. */
    private static final class JumpSpan extends SuperscriptSpan implements ValueAnimator.AnimatorUpdateListener {
        static final float JUMP_PART = 0.65f;
        private final WeakReference<TextView> textView;
        private int shift;

        JumpSpan(TextView view, int loopDuration, int delay) {
            textView = new WeakReference<>(view);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(loopDuration);
            animator.setStartDelay(delay);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(this);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            TextView view = textView.get();
            CharSequence text = view == null ? null : view.getText();
            if (!(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) < 0) {
                animation.cancel();
                return;
            }
            float t = animation.getAnimatedFraction();
            shift = t < JUMP_PART ? (int) (-Math.sin(Math.PI * t / JUMP_PART) * view.getTextSize() / 4) : 0;
            view.invalidate();
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.baselineShift += shift;
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
            tp.baselineShift += shift;
        }
    }
}
