/*
 * Shows a bottom-sheet wheel picker over a list of labelled values and reports the chosen one.
 * newInstance stores the values, starting selection, title and callback in fields, and initViews
 * passes them to the view model's setup and fills the picker. bindViews collects state and events.
 * Wheel changes reach the view model as the mapped value, and a Dismiss event closes the sheet.
 */
package nl.quavinia.core.sheets.picker

import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.max
import nl.quavinia.core.R
import nl.quavinia.core.databinding.CoreSheetPickerBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PickerSheetFragment : BaseSheetFragment(R.layout.core_sheet_picker) {
    override val classTag: String = "PickerDialog"

    private val binding: CoreSheetPickerBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: PickerViewModel by viewModel()

    /**
     * These fields are read only in initViews, so newInstance must set them before the view is
     * created.
     */
    private var initState: UIState = UIState()
    private var initCallback: (Int) -> Unit = {}
    private var initValues: List<ValueMapper> = emptyList()

    /**
     * This flag is cleared after the first uiState is applied, so later state updates do not move
     * the wheel.
     */
    private var initPickerValue = true

    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()

        viewModel.setup(
            initState,
            initCallback,
            initValues
        )

        with(binding) {
            btnClose.setOnClickListener { viewModel.dismiss() }
            btnDone.setOnClickListener { viewModel.onConfirmClick() }

            // The wheel indexes the values list: three values give 0 to 2, and an empty list gives
            // 0 to 0.
            picker.maxValue = max(viewModel.values.size - 1, 0)
            picker.minValue = 0
            picker.displayedValues = viewModel.values.map { it.title }.toTypedArray()
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            picker.wrapSelectorWheel = true

            // newVal is an index, so it is mapped back to its value before reaching the view
            // model.
            picker.setOnValueChangedListener { _, _, newVal ->
                viewModel.onValueChange(viewModel.values[newVal].value)
            }
        }
    }

    override fun bindViews() {
        super.bindViews()
        collectWithLifecycle(viewModel.uiEvents, viewLifecycleOwner) { uiEvent: UIEvent ->
            if (uiEvent is UIEvent.Dismiss) dismiss()
        }
        collectWithLifecycle(viewModel.uiState, viewLifecycleOwner) { uiState: UIState ->
            with(binding) {
                tvTitle.text = uiState.title

                // Only the first state positions the picker; later changes come from the picker itself
                if (initPickerValue) {
                    picker.value = viewModel.values.indexOfFirst { it.value == uiState.selectedValue }
                    initPickerValue = false
                }
            }
        }
    }

    companion object {
        fun newInstance(values: List<ValueMapper>, selectedValue: Int, callback: (Int) -> Unit, title: String): PickerSheetFragment {
            return PickerSheetFragment().apply {
                initState = UIState(title, selectedValue)
                initCallback = callback
                initValues = values
            }
        }
    }

}
