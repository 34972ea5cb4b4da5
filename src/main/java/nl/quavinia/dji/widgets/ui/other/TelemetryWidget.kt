/*
 * A ConstraintLayout that shows live drone telemetry: altitude, elevation, VPS reading, home
 * distance, and horizontal and vertical speed. Once a lifecycle owner is set, bindViews collects
 * the injected provider's telemetry flow scoped to that owner, both from setLifecycle and on
 * window attach. Each emission rewrites every value text, with unit strings picked from the user's
 * imperial setting and a not-available string for missing values. Telemetry without RTK support
 * turns the elevation row into a tappable warning that forwards to a replaceable listener.
 */
package nl.quavinia.dji.widgets.ui.other

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import kotlin.math.roundToInt
import nl.quavinia.core.R
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.utils.convertMetersPerSecondToMilesPerHour
import nl.quavinia.core.utils.convertMetersToFeet
import nl.quavinia.data.models.live.DroneTelemetry
import nl.quavinia.data.services.user.UserService
import nl.quavinia.dji.services.live.Dji5DroneTelemetryProvider
import nl.quavinia.feature_dji.databinding.WidgetTelemetryBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TelemetryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val dji5DroneTelemetryProvider: Dji5DroneTelemetryProvider by inject()
    private var lifecycleOwner: LifecycleOwner? = null
    private val binding: WidgetTelemetryBinding = WidgetTelemetryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nothing is collected until this is called, because bindViews skips all work while
     * lifecycleOwner is null.
     */
    fun setLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner

        bindViews()
    }

    init {
        // inflate with attachToParent set to true already adds the root, so in the layout editor
        // the root is added only when it still has no parent.
        if (isInEditMode && binding.root.parent == null) {
            addView(binding.root)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViews()
    }

    private fun bindViews() {
        lifecycleOwner?.let { lifecycleOwner ->
            dji5DroneTelemetryProvider.subscribeToTelemetry().collectWithLifecycle(lifecycleOwner) { telemetry: DroneTelemetry? ->
                telemetry ?: return@collectWithLifecycle

                val altitudeUnit = if (UserService.units.isImperial) R.string.core_unit_distance_feet else R.string.core_unit_distance_m
                // NaN becomes the not-available text before roundToInt, which throws on NaN; 12.6
                // rounds to 13 before convertMetersToFeet.
                binding.altitudeValue.text = telemetry.altitude?.takeIf { !it.isNaN() }
                    ?.let { context.getString(altitudeUnit, it.roundToInt().convertMetersToFeet()) }
                    ?: context.getString(R.string.core_na)

                // The altitude unit string is reused here; toInt truncates, so 12.6 becomes 12,
                // unlike altitude and distance, which round.
                binding.elevationValue.text = telemetry.elevation?.let { context.getString(altitudeUnit, it.toInt().convertMetersToFeet()) }
                    ?: context.getString(R.string.core_na)

                // The reading goes to convertMetersToFeet as is, with no rounding or NaN check.
                binding.vpsValue.text = telemetry.vps?.let { context.getString(altitudeUnit, it.convertMetersToFeet()) }
                    ?: context.getString(R.string.core_na)

                binding.distanceValue.text = telemetry.homeDistance?.takeIf { !it.isNaN() }
                    ?.let { context.getString(altitudeUnit, it.roundToInt().convertMetersToFeet()) }
                    ?: context.getString(R.string.core_na)

                val unit = if (UserService.units.isImperial) R.string.core_unit_speed_miph else R.string.core_unit_speed_mps

                binding.hSpeedValue.text = telemetry.speed?.horizontal?.let {
                    context.getString(
                        unit,
                        it.convertMetersPerSecondToMilesPerHour(),
                    )
                } ?: context.getString(R.string.core_na)
                binding.vSpeedValue.text = telemetry.speed?.vertical?.let {
                    context.getString(
                        unit,
                        it.convertMetersPerSecondToMilesPerHour(),
                    )
                } ?: context.getString(R.string.core_na)

                // Runs again on every emission that lacks RTK support; nothing in this class
                // undoes the styling.
                if (!telemetry.isRTKSupported) {
                    setUpTelemetryWarning(binding)
                }
            }
        }
    }

    private fun setUpTelemetryWarning(binding: WidgetTelemetryBinding) {
        binding.tvElevationTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_warning_question_mark, 0)
        binding.tvElevationTitle.setTextColor(context.resources.getColor(R.color.core_warning))
        binding.elevationValue.setTextColor(context.resources.getColor(R.color.core_warning))

        // The listener field is read at click time, so a listener set after the warning appears
        // still receives taps.
        binding.tvElevationTitle.setOnClickListener {
            telemetryWarningListener.onClickElevationWarning()
        }
        binding.elevationValue.setOnClickListener {
            telemetryWarningListener.onClickElevationWarning()
        }
    }

    /**
     * The no-op default lets warning taps do nothing until setTelemetryWarningListener is called.
     */
    private var telemetryWarningListener: TelemetryWarningListener = object : TelemetryWarningListener {
        override fun onClickElevationWarning() {}
    }

    fun setTelemetryWarningListener(listener: TelemetryWarningListener) {
        telemetryWarningListener = listener
    }

    interface TelemetryWarningListener {
        fun onClickElevationWarning()
    }
}
