/*
 * Shows three light switches in a panel that a click toggles, and keeps them in step with the view
 * model. User toggles become setLightControl requests, collected lights state sets the switches,
 * and collected UI events show as short toasts. Collection needs a lifecycle owner from
 * setLifecycle and starts at most once per owner.
 */
package nl.quavinia.dji.widgets.ui.lights

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.dji.services.lights.LightControlType
import nl.quavinia.feature_dji.databinding.WidgetLightsControlBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LightsControlWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val binding: WidgetLightsControlBinding =
        WidgetLightsControlBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Until this is set, bindViews does nothing.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Compared by identity, so repeat calls with the same owner add no second collector.
     */
    private var boundOwner: LifecycleOwner? = null

    /**
     * True only while the collector writes switch states.
     */
    private var isBindingState = false

    /**
     * Resolved lazily from Koin on first use.
     */
    private val viewModel by inject<Dji5LightsControlViewModel>()

    fun setLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        bindViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initViews()
    }

    private fun initViews() {
        binding.flLightControls.setOnClickListener {
            // Invisible or gone becomes visible; visible becomes invisible, which keeps the
            // panel's space.
            binding.glLightControls.visibility = when (binding.glLightControls.visibility) {
                View.VISIBLE -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
        // Fires for every change; changes made by the state collector below are skipped, and
        // any other change sends an update for that light.
        binding.msFrontLights.setOnCheckedChangeListener { _, isChecked ->
            if (!isBindingState) viewModel.setLightControl(LightControlType.FRONT, isChecked)
        }
        binding.msNavLights.setOnCheckedChangeListener { _, isChecked ->
            if (!isBindingState) viewModel.setLightControl(LightControlType.NAV, isChecked)
        }
        binding.msIndicationLights.setOnCheckedChangeListener { _, isChecked ->
            if (!isBindingState) viewModel.setLightControl(LightControlType.STATUS_INDICATOR, isChecked)
        }
        // A no-op if setLifecycle already bound the same owner, as on a re-attach.
        bindViews()
    }

    private fun bindViews() {
        lifecycleOwner?.takeIf { it !== boundOwner }?.let {
            boundOwner = it
            viewModel.lightsState.collectWithLifecycle(it) { lightsState ->
                isBindingState = true
                try {
                    // A null value shows the switch as off.
                    binding.msFrontLights.isChecked = lightsState.frontLightsEnabled == true
                    binding.msNavLights.isChecked = lightsState.navigationLightsEnabled == true
                    binding.msIndicationLights.isChecked = lightsState.statusIndicatorLightsEnabled == true
                } finally {
                    isBindingState = false
                }
            }
            viewModel.uiEvents.collectWithLifecycle(checkNotNull(lifecycleOwner)) {
                when (it) {
                    is LightsControlUIEvent.Message -> showMessage(it.msg)
                }
            }
        }
    }

    private fun showMessage(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
