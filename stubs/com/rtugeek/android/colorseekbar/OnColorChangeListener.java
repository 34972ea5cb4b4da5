// Stand-in for the colorseekbar library (JitPack only): com.rtugeek.android.colorseekbar.OnColorChangeListener.
package com.rtugeek.android.colorseekbar;

public interface OnColorChangeListener {

    void onColorChangeListener(int progress, int color);
}
