// Stand-in for the colorseekbar library (JitPack only): com.rtugeek.android.colorseekbar.BaseSeekBar, a horizontal bar that turns touch into progress.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rtugeek.android.colorseekbar.thumb.ThumbDrawer;

/**
 * The bar runs between half a thumb width from either side; progress 0 is its left end and
 * maxProgress its right end. Touch down and move set the progress; lifting the finger does not.
 */
public abstract class BaseSeekBar extends View {

    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF barRect = new RectF();
    private final RectF thumbRect = new RectF();

    protected int progress;
    protected int maxProgress;
    protected ThumbDrawer thumbDrawer;
    protected int barHeight;

    public BaseSeekBar(Context context) {
        this(context, null);
    }

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.barHeight = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getProgress() {
        return progress;
    }

    /** Kept within 0 and maxProgress. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setThumbDrawer(ThumbDrawer thumbDrawer) {
        this.thumbDrawer = thumbDrawer;
        requestLayout();
        invalidate();
    }

    /** Called with the progress under the finger. */
    protected abstract void onBarTouch(int progress);

    /** Sets the bar paint (its shader) for the current barRect. */
    protected abstract void prepareBarPaint();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumbHeight = thumbDrawer == null ? 0 : thumbDrawer.getHeight();
        int height = Math.max(thumbHeight, barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float halfThumb = thumbDrawer == null ? 0 : thumbDrawer.getWidth() / 2f;
        float centerY = getHeight() / 2f;
        barRect.set(getPaddingLeft() + halfThumb, centerY - barHeight / 2f,
                getWidth() - getPaddingRight() - halfThumb, centerY + barHeight / 2f);
        prepareBarPaint();
        canvas.drawRoundRect(barRect, barHeight / 2f, barHeight / 2f, barPaint);

        if (thumbDrawer != null) {
            float x = barRect.left + barRect.width() * progress / Math.max(1, maxProgress);
            thumbRect.set(x - halfThumb, centerY - thumbDrawer.getHeight() / 2f,
                    x + halfThumb, centerY + thumbDrawer.getHeight() / 2f);
            thumbDrawer.onDrawThumb(thumbRect, this, canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                onBarTouch(progressAt(event.getX()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
        }
        return true;
    }

    private int progressAt(float x) {
        float halfThumb = thumbDrawer == null ? 0 : thumbDrawer.getWidth() / 2f;
        float left = getPaddingLeft() + halfThumb;
        float width = getWidth() - getPaddingRight() - halfThumb - left;
        if (width <= 0) {
            return progress;
        }
        int touched = Math.round((x - left) / width * maxProgress);
        return Math.max(0, Math.min(touched, maxProgress));
    }
}
