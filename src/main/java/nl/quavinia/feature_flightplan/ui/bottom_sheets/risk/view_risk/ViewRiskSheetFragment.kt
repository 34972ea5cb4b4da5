/*
 * Shows one risk analysis read-only in a bottom sheet. newInstance stores the analysis in a field,
 * and initViews passes it to ViewRiskViewModel. bindViews collects the view model's StateFlow and
 * fills the title, description, measures, probability and severity labels, and two colour-coded
 * score labels. The measures group is shown unless the initial score is Acceptable.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.view_risk

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskScore
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanSheetViewRiskBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewRiskSheetFragment : BaseSheetFragment(R.layout.flightplan_sheet_view_risk) {
    override val classTag: String = "ViewRiskDialog"

    private val binding: FlightplanSheetViewRiskBinding by viewBinding(CreateMethod.BIND)
    private val viewmodel: ViewRiskViewModel by viewModel()

    /**
     * Set only by newInstance. As a plain field it is not restored when the system recreates the
     * fragment; setup is then skipped and the view model keeps whatever state it already holds.
     */
    private var risk: QuaviniaRiskAnalysis? = null

    override fun initViews() {
        // Both are assigned before super.initViews so they already refer to this sheet's views
        // when the base implementation runs.
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        bgMask = binding.vBgMask
        super.initViews()

        risk?.let {
            viewmodel.setup(it)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun bindViews() {
        super.bindViews()

        // Collection is tied to viewLifecycleOwner. Every emission rewrites the views: a null
        // analysis clears the three text fields to empty strings and leaves the probability,
        // severity and score labels as they were.
        viewmodel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            binding.tvRiskTitle.text = uiState.riskAnalysis?.title ?: ""
            binding.tvRiskDesc.text = uiState.riskAnalysis?.desc ?: ""
            binding.tvRiskMeasures.text = uiState.riskAnalysis?.measure ?: ""
            uiState.riskAnalysis?.let { risk ->
                binding.tvProbability.text = getString(risk.probability.stringRes)
                binding.tvSeverity.text = getString(risk.severity.stringRes)
                binding.tvProbabilityFinal.text = getString(risk.probabilityAfterMeasure.stringRes)
                binding.tvSeverityFinal.text = getString(risk.severityAfterMeasure.stringRes)
                binding.tvScore.setScore(risk.initRiskScore)
                binding.tvScoreFinal.setScore(risk.finalRiskScore)
            }
            // With a null analysis, null != Acceptable is true, so the measures group stays
            // visible.
            binding.glMeasures.isVisible = uiState.riskAnalysis?.initRiskScore != QuaviniaRiskScore.Acceptable
        }
    }

    /**
     * Sets the label from the score's string resource, then pairs it with a background and text
     * colour: Acceptable gets success, Moderate gets warning, Unacceptable gets danger. Any other
     * value gets the text only and keeps the previous styling.
     */
    private fun TextView.setScore(score: QuaviniaRiskScore) {
        this.text = getString(score.stringRes)
        when(score) {
            QuaviniaRiskScore.Acceptable -> {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.flightplan_bg_success)
                setTextColor(ContextCompat.getColor(requireContext(), nl.quavinia.core.R.color.core_success))
            }
            QuaviniaRiskScore.Moderate -> {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.flightplan_bg_warning)
                setTextColor(ContextCompat.getColor(requireContext(), nl.quavinia.core.R.color.core_warning))
            }
            QuaviniaRiskScore.Unacceptable -> {
                background = ContextCompat.getDrawable(requireContext(), R.drawable.flightplan_bg_danger)
                setTextColor(ContextCompat.getColor(requireContext(), nl.quavinia.core.R.color.core_danger))
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * The analysis is attached to the new instance before it is shown, so initViews can pass
         * it to the view model.
         */
        fun newInstance(risk: QuaviniaRiskAnalysis): ViewRiskSheetFragment {
            return ViewRiskSheetFragment().apply { this.risk = risk }
        }
    }
}
