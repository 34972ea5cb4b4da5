// Stand-in for the colorseekbar library (JitPack only): com.rtugeek.android.colorseekbar.AlphaSeekBar, a seek bar from transparent to opaque.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

/** Progress 0 to 255 is the alpha value. */
public class AlphaSeekBar extends BaseSeekBar {

    private static final int MAX_PROGRESS = 255;

    public AlphaSeekBar(Context context) {
        super(context);
        maxProgress = MAX_PROGRESS;
    }

    public AlphaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxProgress = MAX_PROGRESS;
    }

    public int getAlphaValue() {
        return 255 * progress / maxProgress;
    }

    @Override
    protected void onBarTouch(int progress) {
        setProgress(progress);
    }

    @Override
    protected void prepareBarPaint() {
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }
}
