/*
 * Shows one or two battery percentages, each as text and as an icon level, from a list of
 * BatteryState. updateStates picks the dual layout only when there is an active state at index 0
 * and another at index 1. Otherwise it hides the second value, divider and icon and shows a single
 * battery. The view that updateStates picks then fills in the values, and each update is logged.
 */
package nl.quavinia.dji.widgets.ui.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import nl.quavinia.core.R
import nl.quavinia.data.models.library.BatteryState
import nl.quavinia.feature_dji.databinding.WidgetBatteryBinding
import org.koin.core.component.KoinComponent
import timber.log.Timber

class BatteryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val binding = WidgetBatteryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Examples: active states at indexes 0 and 1 give dual mode with 0 on the left. A list with
     * only index 1 active gives single mode showing index 1. An empty list, or one with no active
     * state, falls back to BatteryState(index = 0). With duplicate indexes, the first match wins.
     */
    fun updateStates(states: List<BatteryState>) {
        if (states.any { it.index == 0 && it.isActive } && states.any { it.index == 1 && it.isActive }) {
            setDualBatteryUI()
            updateDualBatteryValues(
                batteryStateLeft = states.first { it.index == 0 && it.isActive },
                batteryStateRight = states.first { it.index == 1 && it.isActive }
            )
        } else {
            setSingleBatteryUI()
            updateSingleBatteryValues(states.firstOrNull { it.isActive } ?: BatteryState(index = 0))
        }
    }

    /**
     * Uses GONE rather than INVISIBLE so that the hidden views give up their space in the layout.
     */
    private fun setSingleBatteryUI() {
        binding.tvSecondValue.visibility = GONE
        binding.tvDivider.visibility = GONE
        binding.ivSecondIcon.visibility = GONE
    }

    private fun setDualBatteryUI() {
        binding.tvSecondValue.visibility = VISIBLE
        binding.tvDivider.visibility = VISIBLE
        binding.ivSecondIcon.visibility = VISIBLE
    }

    private fun updateDualBatteryValues(
        batteryStateLeft: BatteryState,
        batteryStateRight: BatteryState
    ) {
        Timber.i("Battery left: $batteryStateLeft")
        Timber.i("Battery right: $batteryStateRight")
        binding.tvFirstValue.text =
            resources.getString(
                R.string.core_unit_percentage,
                batteryStateLeft.percentageRemaining
            )
        binding.tvSecondValue.text =
            resources.getString(
                R.string.core_unit_percentage,
                batteryStateRight.percentageRemaining
            )
        // The icon level is the raw percentage, so the icon drawable has to read levels on the
        // same scale as the percentage.
        binding.ivFirstIcon.setImageLevel(batteryStateLeft.percentageRemaining)
        binding.ivSecondIcon.setImageLevel(batteryStateRight.percentageRemaining)
    }

    private fun updateSingleBatteryValues(batteryState: BatteryState) {
        Timber.i("Battery: $batteryState")
        binding.tvFirstValue.text =
            resources.getString(
                R.string.core_unit_percentage,
                batteryState.percentageRemaining
            )
        binding.ivFirstIcon.setImageLevel(batteryState.percentageRemaining)
    }
}
