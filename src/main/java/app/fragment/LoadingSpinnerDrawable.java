/*
 * Draws an animated progress bar: a rounded white track with a rounded segment in a fixed colour
 * that slides from one end to the other and back. An infinite reversing ValueAnimator drives the
 * shared progress field, and each animation frame calls invalidateSelf so that draw() repaints the
 * segment at the new position. The animator is built in the constructor, but nothing moves until
 * start() is called.
 */
package app.fragment;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

public class LoadingSpinnerDrawable extends Drawable implements Animatable {

    public final RectF bounds = new RectF();
    public final Paint backgroundPaint;
    public final Paint foregroundPaint;
    public ValueAnimator animator;
    /**
     * Runs from 0 to 1 and back. draw() reads it to place the segment.
     */
    public float progress = 0f;

    public LoadingSpinnerDrawable() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(0xFFCD108D);
        foregroundPaint.setStyle(Paint.Style.FILL);

        // Only builds the animator. The spinner stays still until start() runs.
        initAnimator();
    }

    public final void initAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        // REVERSE with INFINITE plays 0→1, then 1→0, forever. Each leg takes 1000 ms, so the
        // segment sweeps right, then left.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(this::updateProgress);
    }

    public final void updateProgress(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        // Asks the drawable's callback to redraw. Without this, progress would change but the
        // screen would not.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Copies the integer bounds into the reusable RectF, because drawRoundRect takes a RectF.
        this.bounds.set(bounds);

        float cornerRadius = 64f;
        canvas.drawRoundRect(this.bounds, cornerRadius, cornerRadius, backgroundPaint);

        // A quarter-width segment slides across the track as progress goes from 0 to 1.
        float segmentWidth = bounds.width() * 0.25f;
        // Example: width 400 gives segment 100 and travel 300. At progress 0.5 the offset is 150,
        // so the segment covers 150–250 and never passes the right edge.
        float offset = (bounds.width() - segmentWidth) * progress;

        // A new RectF is allocated on every frame.
        RectF foregroundRect = new RectF(
                bounds.left + offset,
                bounds.top,
                bounds.left + offset + segmentWidth,
                bounds.bottom
        );

        canvas.drawRoundRect(foregroundRect, cornerRadius, cornerRadius, foregroundPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        foregroundPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        foregroundPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave pixels uncovered, so the drawable is never fully opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // The guard keeps a second start() from restarting a running sweep at 0.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Cancel leaves progress at its last value, so the segment stays where it stopped.
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
