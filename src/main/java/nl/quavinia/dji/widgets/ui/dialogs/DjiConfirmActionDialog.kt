/*
 * Shows a transparent dialog with a title, a description and a seek bar, and confirms only when
 * the user drags the bar to its maximum. The dialog registers itself as the bar's listener.
 * Reaching the end runs the supplied callback and then closes the dialog. Letting go anywhere
 * short of the end sends the bar back to zero.
 */
package nl.quavinia.dji.widgets.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.DjiDialogConfirmActionBinding

class DjiConfirmActionDialog(
    context: Context,
    private val title: String,
    private val desc: String,
    private val onConfirm: () -> Unit
) : Dialog(context, R.style.ThemeDialogTransparent), OnSeekBarChangeListener {

    private val binding = DjiDialogConfirmActionBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.sbConfirm.setOnSeekBarChangeListener(this)
        binding.sbConfirm.setThumbOffset(26)
        // The bar always starts at zero, so every time the dialog is created the user has to drag
        // it the full length.
        binding.sbConfirm.progress = 0
        binding.tvTitle.text = title
        binding.tvDesc.text = desc

        binding.root.clipToOutline = true
    }

    // Sliding the bar all the way to the end confirms the action
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null) return

        if (progress == seekBar.max) {
            // The callback runs before dismiss, so the action starts while the dialog is still on
            // screen.
            onConfirm()
            dismiss()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    // Releasing before the end snaps the bar back to the start
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return

        // Resetting to 0 calls onProgressChanged again, but 0 is below max, so this does not
        // confirm.
        if (seekBar.max != seekBar.progress) {
            seekBar.progress = 0
        }
    }
}
