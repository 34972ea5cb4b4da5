// Stand-in for the colorseekbar library (JitPack only): com.rtugeek.android.colorseekbar.ColorSeekBar, a seek bar across the hues that reports progress and colour.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

/**
 * Progress 0 to 100 runs through the hues from red (0 degrees) to magenta (300 degrees) at full
 * saturation and brightness.
 */
public class ColorSeekBar extends BaseSeekBar {

    private static final int MAX_PROGRESS = 100;
    private static final float MAX_HUE = 300f;

    private OnColorChangeListener onColorChangeListener;

    public ColorSeekBar(Context context) {
        super(context);
        maxProgress = MAX_PROGRESS;
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxProgress = MAX_PROGRESS;
    }

    /** The colour at the current progress. */
    public int getColor() {
        return colorAt(progress);
    }

    public void setOnColorChangeListener(OnColorChangeListener onColorChangeListener) {
        this.onColorChangeListener = onColorChangeListener;
    }

    @Override
    protected void onBarTouch(int progress) {
        setProgress(progress);
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(this.progress, getColor());
        }
    }

    @Override
    protected void prepareBarPaint() {
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = colorAt(maxProgress * i / (colors.length - 1));
        }
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, colors, null, Shader.TileMode.CLAMP));
    }

    private int colorAt(int progress) {
        return Color.HSVToColor(new float[] {MAX_HUE * progress / maxProgress, 1f, 1f});
    }
}
