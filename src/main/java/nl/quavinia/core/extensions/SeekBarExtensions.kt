/*
 * Wraps SeekBar's three-callback listener into a single progress lambda. It replaces any listener
 * already set, and it fires for programmatic changes too because fromUser is ignored.
 */
package nl.quavinia.core.extensions

import android.widget.SeekBar

fun SeekBar.setOnProgressChangeListener(onProgressChanged: (Int) -> Unit) {

    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgressChanged.invoke(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    })
}
