/*
 * Shows GPS status from two DJI KeyManager listeners: the signal level drives the indicator's
 * image level and the satellite count fills the text. Listening starts when the view is attached
 * to a window and stops when it is detached. Because both listeners use this view as holder, a
 * single cancel call removes both.
 */
package nl.quavinia.dji.widgets.ui.topbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel
import dji.v5.manager.KeyManager
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetSignalBinding
import org.koin.core.component.KoinComponent

class GpsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    KoinComponent {

    private val binding = WidgetSignalBinding.inflate(LayoutInflater.from(context), this, true)

    private val icon: Drawable = context.resources.getDrawable(R.drawable.dji_ic_gps, null)

    init {
        // Only in the layout editor, and only when inflation left the root without a parent, is
        // the root added by hand.
        if (this.isInEditMode && binding.root.parent == null) {
            this.addView(binding.root)
        }
        binding.ivIcon.setImageDrawable(icon)
    }

    fun listenForState() {
        // LEVEL_0 to LEVEL_5 map to image levels 0 to 5. LEVEL_10 is capped at 5, so the indicator
        // never goes above 5. Null and any other value show 0.
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyGPSSignalLevel), this) { _, gpsSignalLevel ->
            when (gpsSignalLevel) {
                GPSSignalLevel.LEVEL_0 -> binding.ivIndicator.setImageLevel(0)
                GPSSignalLevel.LEVEL_1 -> binding.ivIndicator.setImageLevel(1)
                GPSSignalLevel.LEVEL_2 -> binding.ivIndicator.setImageLevel(2)
                GPSSignalLevel.LEVEL_3 -> binding.ivIndicator.setImageLevel(3)
                GPSSignalLevel.LEVEL_4 -> binding.ivIndicator.setImageLevel(4)
                GPSSignalLevel.LEVEL_5 -> binding.ivIndicator.setImageLevel(5)
                GPSSignalLevel.LEVEL_10 -> binding.ivIndicator.setImageLevel(5)
                else -> binding.ivIndicator.setImageLevel(0)
            }
        }
        // A null count shows "0".
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyGPSSatelliteCount), this) { _, count ->
            binding.tvCount.text = (count ?: 0).toString()
        }
    }

    fun stopListen() {
        // Removes both the signal and satellite listeners, since both were registered with this
        // view as holder.
        KeyManager.getInstance().cancelListen(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listenForState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopListen()
    }
}
