/*
 * Shows a bottom sheet where the user edits a risk analysis and then hands the result back through
 * a callback. The fragment receives the risk and the callback, passes them to AddRiskViewModel,
 * and then redraws everything each time the view model's uiState emits. The title, description and
 * measures fields and four stepped colour seek bars change that state's riskAnalysis in place.
 * Each slider change recomputes the risk score, and the score decides whether the measures section
 * is shown and whether a measure is required. Saving checks the inputs, fills the analysis with
 * the typed text, calls the stored callback and closes the sheet.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.add_risk

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rtugeek.android.colorseekbar.ColorSeekBar

import kotlin.math.roundToInt

import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.onTextChanged
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskProbability
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskScore
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskSeverity
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanSheetAddRiskBinding
import nl.quavinia.feature_flightplan.ui.bottom_sheets.risk.QuaviniaThumbDrawer

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddRiskSheetFragment : BaseSheetFragment(R.layout.flightplan_sheet_add_risk) {
    companion object {
        /**
         * The risk and the callback go into plain fields, not into fragment arguments, so only the
         * instance built here holds them.
         */
        fun newInstance(
            risk: QuaviniaRiskAnalysis,
            onSaveClick: (riskAnalysis: QuaviniaRiskAnalysis) -> Unit,
        ): AddRiskSheetFragment {
            return AddRiskSheetFragment().apply {
                this.risk = risk
                this.onSaveClick = onSaveClick
            }
        }
    }

    override val classTag = "AddRiskDialog"

    override var dismissOnMaskClick: Boolean = false

    private val binding: FlightplanSheetAddRiskBinding by viewBinding(createMethod = CreateMethod.BIND)

    private val viewmodel: AddRiskViewModel by viewModel()

    /**
     * This field is set only by newInstance. showScore reads the scores from this object, not from
     * uiState.
     */
    private var risk: QuaviniaRiskAnalysis? = null
    private var onSaveClick: ((riskAnalysis: QuaviniaRiskAnalysis) -> Unit)? = null

    /**
     * These three fields copy the edit texts as the user types. Their only reader is
     * onSaveInstanceState, which sends them to the view model.
     */
    private var riskTitle: String = ""
    private var riskMitigation: String = ""
    private var riskDesc: String = ""

    override fun initViews() {
        // The sheet behavior and the background mask are assigned before super.initViews() runs.
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask

        super.initViews()

        // The view model is set up only when a risk was passed in. Without one, nothing is given
        // to setup here.
        risk?.let { viewmodel.setup(it, onSaveClick) }
        binding.btnClose.setOnClickListener { dismiss() }

        binding.etTitle.onTextChanged { riskTitle = it.toString() }
        binding.etDesc.onTextChanged { riskDesc = it.toString() }
        binding.etMeasures.onTextChanged { riskMitigation = it.toString() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This runs after the superclass has saved its state. It stores the latest typed text in
        // the view model, so the next uiState emission can refill the fields.
        viewmodel.updateRisk(riskTitle, riskDesc, riskMitigation)
    }

    override fun bindViews() {
        super.bindViews()

        // Each emission replaces the save click listener, so save always checks the most recent
        // state. It also rewrites all three text fields from riskAnalysis, using an empty string
        // for a missing value.
        viewmodel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            binding.btnSave.setOnClickListener { save(uiState) }

            binding.etTitle.setText(uiState.riskAnalysis?.title ?: "")
            binding.etDesc.setText(uiState.riskAnalysis?.desc ?: "")
            binding.etMeasures.setText(uiState.riskAnalysis?.measure ?: "")

            // showScore runs before the null check, so the score views and the measures visibility
            // are refreshed even when the sheet is about to close.
            showScore()

            // With no analysis in the state, the sheet closes and no sliders are bound. The !!
            // uses below depend on this early return.
            if (uiState.riskAnalysis == null) {
                dismiss()
                return@collectWithLifecycle
            }

            // region - severity
            binding.includeSeverity.tvValue.text = getString(uiState.riskAnalysis!!.severity.stringRes)
            binding.includeSeverity.sbValue.createThumb()
            binding.includeSeverity.tvTitle.text = getString(R.string.flightplan_riskAnalysis_severity)

            // The slider position comes from the stored level. For example, level 3 gives progress
            // 10 * (3 - 1) = 20.
            binding.includeSeverity.sbValue.setSbValue(uiState.riskAnalysis!!.severity.value)

            // The mask covers the slider and passes every touch event on to it. On ACTION_UP the
            // slider is first moved back to the position of the level now stored, and then the up
            // event is forwarded, so a release always lands on a whole step.
            binding.includeSeverity.vMask.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        binding.includeSeverity.sbValue.setSbValue(uiState.riskAnalysis!!.severity.value)
                    }
                }

                binding.includeSeverity.sbValue.onTouchEvent(event)

                // performClick keeps click handling consistent for a view that handles its own
                // touches. Returning true keeps the whole gesture on the mask.
                v.performClick()
                true
            }

            // Progress maps to a level by rounding progress / 10 and adding one. Progress 20 gives
            // 2, so find(3). Progress 14 gives 1.4, which rounds to 1, so find(2). Progress 15
            // rounds half up to 2, so find(3).
            binding.includeSeverity.sbValue.setOnColorChangeListener { progress, _ ->
                val number = (progress / 10f).roundToInt()

                uiState.riskAnalysis!!.severity = QuaviniaRiskSeverity.find(number + 1)

                binding.includeSeverity.tvValue.text = getString(uiState.riskAnalysis!!.severity.stringRes)

                // The score must be recomputed before showScore, or the badges would show the
                // result from before the change.
                uiState.riskAnalysis!!.measureRiskScore()
                showScore()
            }
            // endregion - severity


            // region - probability
            binding.includeProbability.tvValue.text = getString(uiState.riskAnalysis!!.probability.stringRes)
            // Probability uses the same mask, snap and rounding setup as severity, but reads and
            // writes riskAnalysis.probability.
            binding.includeProbability.sbValue.createThumb()
            binding.includeProbability.tvTitle.text = getString(R.string.flightplan_riskAnalysis_probability)

            binding.includeProbability.sbValue.setSbValue(uiState.riskAnalysis!!.probability.value)

            binding.includeProbability.vMask.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        binding.includeProbability.sbValue.setSbValue(uiState.riskAnalysis!!.probability.value)
                    }
                }

                binding.includeProbability.sbValue.onTouchEvent(event)

                v.performClick()
                true
            }

            binding.includeProbability.sbValue.setOnColorChangeListener { progress, _ ->
                val number = (progress / 10f).roundToInt()

                uiState.riskAnalysis!!.probability = QuaviniaRiskProbability.find(number + 1)

                binding.includeProbability.tvValue.text = getString(uiState.riskAnalysis!!.probability.stringRes)

                uiState.riskAnalysis!!.measureRiskScore()
                showScore()
            }
            // endregion - probability


            // region - severity final
            binding.includeSeverityFinal.tvValue.text = getString(uiState.riskAnalysis!!.severityAfterMeasure.stringRes)
            // The same setup edits severityAfterMeasure, the severity entered for after the
            // measures are applied.
            binding.includeSeverityFinal.sbValue.createThumb()
            binding.includeSeverityFinal.tvTitle.text = getString(R.string.flightplan_riskAnalysis_severityFinal)

            binding.includeSeverityFinal.sbValue.setSbValue(uiState.riskAnalysis!!.severityAfterMeasure.value)

            binding.includeSeverityFinal.vMask.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        binding.includeSeverityFinal.sbValue.setSbValue(uiState.riskAnalysis!!.severityAfterMeasure.value)
                    }
                }

                binding.includeSeverityFinal.sbValue.onTouchEvent(event)

                v.performClick()
                true
            }

            binding.includeSeverityFinal.sbValue.setOnColorChangeListener { progress, _ ->
                val number = (progress / 10f).roundToInt()

                uiState.riskAnalysis!!.severityAfterMeasure = QuaviniaRiskSeverity.find(number + 1)

                binding.includeSeverityFinal.tvValue.text = getString(uiState.riskAnalysis!!.severityAfterMeasure.stringRes)

                uiState.riskAnalysis!!.measureRiskScore()
                showScore()
            }
            // endregion - severity final


            // region - probability final
            binding.includeProbabilityFinal.tvValue.text = getString(uiState.riskAnalysis!!.probabilityAfterMeasure.stringRes)
            // The same setup edits probabilityAfterMeasure.
            binding.includeProbabilityFinal.sbValue.createThumb()
            binding.includeProbabilityFinal.tvTitle.text = getString(R.string.flightplan_riskAnalysis_probabilityFinal)

            binding.includeProbabilityFinal.sbValue.setSbValue(uiState.riskAnalysis!!.probabilityAfterMeasure.value)

            binding.includeProbabilityFinal.vMask.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        binding.includeProbabilityFinal.sbValue.setSbValue(uiState.riskAnalysis!!.probabilityAfterMeasure.value)
                    }
                }

                binding.includeProbabilityFinal.sbValue.onTouchEvent(event)

                v.performClick()
                true
            }

            binding.includeProbabilityFinal.sbValue.setOnColorChangeListener { progress, _ ->
                val number = (progress / 10f).roundToInt()

                uiState.riskAnalysis!!.probabilityAfterMeasure = QuaviniaRiskProbability.find(number + 1)

                binding.includeProbabilityFinal.tvValue.text = getString(uiState.riskAnalysis!!.probabilityAfterMeasure.stringRes)

                uiState.riskAnalysis!!.measureRiskScore()
                showScore()
            }
            // endregion - probability final
        }
    }

    /**
     * This fills both score badges from the risk passed to newInstance. The measures section is
     * hidden only when the initial score is Acceptable.
     */
    private fun showScore() {
        risk?.let {
            binding.tvScore.setScore(it.initRiskScore)
            binding.tvScoreFinal.setScore(it.finalRiskScore)
        }

        // When risk is null, the comparison is null against Acceptable, which is false, so the
        // measures section stays visible.
        val visibility = if (risk?.initRiskScore == QuaviniaRiskScore.Acceptable) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Visibility is written only when it actually changes, so a redraw that keeps the same
        // value does not set it again.
        if (binding.llMeasures.visibility != visibility)
            binding.llMeasures.visibility = visibility
    }

    /**
     * The badge text comes from the score's string resource. Each of the three scores has its own
     * background and text colour: success, warning and danger.
     */
    private fun TextView.setScore(score: QuaviniaRiskScore) {
        text = getString(score.stringRes)

        when (score) {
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
        }
    }

    /**
     * save reads the edit texts directly rather than the cached fields. Both checks run before
     * their results are combined, so a missing title and missing measures can show their errors
     * together.
     */
    private fun save(uiState: UIState) {
        val riskTitle: String = binding.etTitle.text.toString()
        val riskDesc: String = binding.etDesc.text.toString()
        val riskMeasure: String = binding.etMeasures.text.toString()

        val isTitleValidate = if (riskTitle.isEmpty()) {
            binding.titleLayout.error = getString(R.string.flightplan_error_risk_titleEmpty)
            binding.titleLayout.isErrorEnabled = true

            false
        } else {
            binding.titleLayout.error = null
            binding.titleLayout.isErrorEnabled = false

            true
        }
        // When the state has no analysis, this check counts as not Acceptable, so measures are
        // required.
        val isMeasurVisible = uiState.riskAnalysis?.initRiskScore != QuaviniaRiskScore.Acceptable

        val isMeasureValidate = if (isMeasurVisible && riskMeasure.isEmpty()) {
            binding.measuresLayout.error = getString(R.string.flightplan_error_risk_measuresEmpty)
            binding.measuresLayout.isErrorEnabled = true

            false
        } else {
            binding.measuresLayout.error = null
            binding.measuresLayout.isErrorEnabled = false

            true
        }

        if (isTitleValidate && isMeasureValidate) {
            // Falls back to a fresh QuaviniaRiskAnalysis when the state holds none. The sheet closes
            // only after validation passes.
            val riskAnalysis = (uiState.riskAnalysis ?: QuaviniaRiskAnalysis()).apply {
                title = riskTitle
                desc = riskDesc
                measure = riskMeasure
            }

            uiState.onSaveClicked?.invoke(riskAnalysis)
            dismiss()
        }
    }

    private fun ColorSeekBar.setSbValue(value: Int) {
        // Progress is 10 * (level - 1), the inverse of the rounding in the change listeners. Level
        // 1 gives 0 and level 4 gives 30.
        progress = 10 * (value - 1)
    }

    private fun ColorSeekBar.createThumb() {
        // dp to px, rounded
        val density = resources.displayMetrics.density
        // At density 2.0 the first size is 15 * 2 + 0.5 = 30.5, which truncates to 30 px, and the
        // second is 2 * 2 + 0.5 = 4.5, which truncates to 4 px.
        setThumbDrawer(
            QuaviniaThumbDrawer(
                (15f * density + 0.5f).toInt(),
                (2f * density + 0.5f).toInt(),
            )
        )
    }
}
