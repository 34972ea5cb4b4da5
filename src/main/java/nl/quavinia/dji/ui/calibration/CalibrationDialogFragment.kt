/*
 * Shows a calibration step in a dialog sized to part of the screen, driven by a
 * CalibrationViewModel that Koin builds with the calibration type taken from the fragment
 * arguments. After the view is created, the start button forwards clicks to the view model. Each
 * emitted UI state rewrites the description, button, progress indicator and image, and a Close
 * event dismisses the dialog. Building through newInstance puts the type into the arguments that
 * the view model reads.
 */
package nl.quavinia.dji.ui.calibration

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.FragmentDialogCalibrationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CalibrationDialogFragment : DialogFragment(R.layout.fragment_dialog_calibration) {

    /**
     * Kept in the arguments, so a dialog the system rebuilds keeps its calibration.
     */
    private val calibrationType get() = arguments?.getSerializable("calibrationType") as CalibrationType?

    private val binding by viewBinding<FragmentDialogCalibrationBinding>(CreateMethod.BIND)

    /**
     * Resolved lazily on first use, so the arguments are already set by then. The type is handed
     * to the Koin definition as a parameter, and it is null if the fragment was built without
     * newInstance.
     */
    private val viewModel by viewModel<CalibrationViewModel> {
        parametersOf(calibrationType)
    }

    companion object {
        fun newInstance(calibrationType: CalibrationType) =
            CalibrationDialogFragment().apply {
                arguments = bundleOf("calibrationType" to calibrationType)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViews()
    }

    private fun initViews() {
        initDialog()

        binding.btnStart.setOnClickListener { viewModel.onButtonClicked() }
    }

    private fun initDialog() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        // The window takes 60% of the display width and 90% of its height, so a 2400 by 1080 pixel
        // display gives a 1440 by 972 dialog.
        val percentageWidth = 0.6
        val percentageHeight = 0.9
        val width = (resources.displayMetrics.widthPixels * percentageWidth).toInt()
        val height = (resources.displayMetrics.heightPixels * percentageHeight).toInt()
        dialog?.window?.setLayout(width, height)
    }

    private fun bindViews() {
        collectWithLifecycle(viewModel.screenStateFlow, this) { state ->
            binding.apply {
                tvDescription.text = state.description
                binding.btnStart.apply {
                    // Null or blank text hides the button, so a state can take the start action
                    // away.
                    isVisible = !state.buttonText.isNullOrBlank()
                    text = state.buttonText
                }
                progressIndicator.apply {
                    isVisible = state.progress != null
                    state.progress?.let(::setProgress)
                }
                // A missing resource id or a failed lookup gives null, which hides the image view
                // below.
                val imageResource = state.imageDrawable?.let { drawable ->
                    ResourcesCompat.getDrawable(resources, drawable, null)
                }
                ivCalibration.apply {
                    isVisible = imageResource != null
                    setImageDrawable(imageResource)
                }
            }
        }
        collectWithLifecycle(viewModel.eventsFlow, this) { event ->
            when (event) {
                CalibrationEvent.Close -> dismiss()
            }
        }
    }
}
