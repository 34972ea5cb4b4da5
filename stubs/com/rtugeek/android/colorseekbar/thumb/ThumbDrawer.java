// Stand-in for the colorseekbar library (JitPack only): com.rtugeek.android.colorseekbar.thumb.ThumbDrawer, what draws a seek bar's thumb.
package com.rtugeek.android.colorseekbar.thumb;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.rtugeek.android.colorseekbar.BaseSeekBar;

public interface ThumbDrawer {

    /** thumbBounds is getWidth() by getHeight(), centred on the bar at the current progress. */
    void onDrawThumb(RectF thumbBounds, BaseSeekBar seekBar, Canvas canvas);

    int getWidth();

    int getHeight();
}
