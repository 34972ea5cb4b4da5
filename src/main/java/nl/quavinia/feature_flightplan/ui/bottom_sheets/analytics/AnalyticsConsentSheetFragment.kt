/*
 * Wires the sheet's two buttons to the view model's consent save and turns the view model's events
 * into a toast or a dismissal. initViews sets the sheet behavior, cancel state and mask before the
 * base set-up runs, then attaches the listeners. bindViews collects events while the view
 * lifecycle allows.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.analytics

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.BottomSheetAnalyticsConsentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Consent prompt the user must answer; each button stores the choice, and the sheet closes once
 * it is stored.
 */
class AnalyticsConsentSheetFragment : BaseSheetFragment(R.layout.bottom_sheet_analytics_consent) {

    override val classTag = AnalyticsConsentSheetFragment::class.java.simpleName
    override var dismissOnMaskClick = false

    private val binding: BottomSheetAnalyticsConsentBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModel<AnalyticsConsentViewModel>()

    override fun initViews() {
        // These three are set before super.initViews() is called, so that call runs with them
        // already in place.
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        setCancellable(false)
        bgMask = binding.vBgMask
        super.initViews()

        binding.apply {
            // Neither button closes the sheet itself; closing waits for the Dismiss event, which
            // also follows a failed save.
            btnDeny.setOnClickListener {
                viewModel.setUserConsent(false)
            }

            btnAllow.setOnClickListener {
                viewModel.setUserConsent(true)
            }
        }
    }

    override fun bindViews() {
        super.bindViews()
        // uiEvents keeps no replay, so an event emitted while this collector is inactive is lost.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is AnalyticsConsentEvent.Message -> showToast(event.msgRes)
                is AnalyticsConsentEvent.Dismiss -> dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = AnalyticsConsentSheetFragment()
    }
}
