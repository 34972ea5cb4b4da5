/*
 * Shows the aircraft's remaining flight time as minutes and seconds, read from the DJI KeyManager.
 * The widget subscribes when it is attached to a window and cancels when it is detached. It passes
 * itself as the listener holder, so each callback updates only its own text view.
 */
package nl.quavinia.dji.widgets.ui.topbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.v5.manager.KeyManager
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.WidgetIconTextBinding
import org.koin.core.component.KoinComponent

class FlightTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    KoinComponent {

    private val binding = WidgetIconTextBinding.inflate(LayoutInflater.from(context), this, true)

    private val icon: Drawable = context.resources.getDrawable(R.drawable.dji_ic_clock, null)

    init {
        // Only in the layout editor, and only when inflation left the root without a parent, is
        // the root added by hand.
        if (this.isInEditMode && binding.root.parent == null) {
            this.addView(binding.root)
        }
        binding.ivIcon.setImageDrawable(icon)
    }

    fun listenForState() {
        // Null counts as 0 seconds. Minutes are not wrapped into hours: 125 shows "02:05", 3600
        // shows "60:00", and 6000 shows "100:00".
        KeyManager.getInstance().listen(KeyTools.createKey(FlightControllerKey.KeyRemainingFlightTime), this) { oldValue, newValue ->
            binding.tvValue.text = "${((newValue ?: 0) / 60).toString().padStart(2, '0')}:${((newValue ?: 0) % 60).toString().padStart(2, '0')}"
        }
    }

    fun stopListen() {
        // Cancels every listener registered with this view as holder.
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
