/*
 * Shows a bottom sheet with a title, a description, an optional text field and a confirm button,
 * set up through the nested Builder. build() creates the fragment and stores the starting UIState
 * and confirm callback in private fields. initViews wires the buttons and text watcher, then hands
 * those values to the view model through setup. bindViews redraws the sheet from every UIState the
 * view model emits and closes it when a Dismiss event arrives, while each edit of the field is
 * reported back to the view model.
 */
package nl.quavinia.core.sheets.input

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.R
import nl.quavinia.core.databinding.CoreSheetInputBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class InputSheetFragment : BaseSheetFragment(R.layout.core_sheet_input) {
    override val classTag: String = "InputDialog"
    private val binding: CoreSheetInputBinding by viewBinding()
    private val viewModel by viewModel<InputViewModel>()

    /**
     * Filled in by Builder.build(); a fragment created any other way keeps the default UIState()
     * and the no-op callback below.
     */
    private var initState = UIState()

    private var initCallback: (String) -> Unit = {}

    override fun initViews() {
        // behavior and bgMask are assigned before super.initViews() runs, so the base call finds
        // both already set.
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask
        super.initViews()
        binding.btnCancel.setOnClickListener { viewModel.dismiss() }
        binding.btnConfirm.setOnClickListener { viewModel.onConfirmClick() }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends the full current text on every change, including changes made by setText in
            // bindViews, not only those the user types.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onTextChanged(s.toString())
            }
        })

        // Runs after the listeners above are attached, passing on the values that build() stored.
        viewModel.setup(initState, initCallback)
    }

    override fun bindViews() {
        super.bindViews()
        // Only Dismiss is acted on; any other event type is ignored here.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            if (event is UIEvent.Dismiss) dismiss()
        }

        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.tvTitle.setText(state.title)
            binding.tvDesc.setText(state.desc)
            binding.etInput.apply {
                // With no input field the view is hidden, and its text, hint and input type are
                // left unchanged.
                visibility = if (!state.hasInputField) View.GONE else View.VISIBLE
                if (state.hasInputField) {
                    // The text typed so far, which starts as state.input. setText fires the
                    // TextWatcher above, so the view model gets this text back through onTextChanged.
                    setText(viewModel.inputText)
                    setHint(state.hint)
                    setInputType(state.inputType)
                }
            }
            binding.btnConfirm.apply {
                // The string resource id is resolved to text with getString before it is set.
                setText(getString(state.confirmTextRes))
                // The colour resource is resolved against the context into a single-colour
                // ColorStateList, so the tint is the same in every button state.
                backgroundTintList = state.confirmColorRes
                    .let { color -> ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color)) }
            }
        }
    }

    /**
     * Each setter changes one private field and returns the same builder through apply, so calls
     * can be chained before build().
     */
    data class Builder(
        private var title: String = "",
        private var inputText: String = "",
        private var hasInputField: Boolean = true,
        private var desc: String = "",
        private var hint: String = "",
        @ColorRes private var confirmColor: Int = R.color.core_primary,
        @StringRes private var confirmBtnText: Int = R.string.core_confirm,
        private var confirmCallback: (String) -> Unit = {},
        private var inputType: Int = InputType.TYPE_CLASS_TEXT,
        private var behaviorView: View? = null,
    ) {
        fun title(text: String) = apply { title = text }

        fun inputText(text: String) = apply { inputText = text }

        fun hasInputField(hasInputField: Boolean) = apply { this.hasInputField = hasInputField }

        fun desc(text: String) = apply { desc = text }

        fun hint(text: String) = apply { hint = text }

        fun confirmColorRes(@ColorRes colorRes: Int) = apply { confirmColor = colorRes }

        fun confirmTextRes(@StringRes stringRes: Int) = apply { confirmBtnText = stringRes }

        fun inputType(inputType: Int) = apply { this.inputType = inputType }

        fun confirmCallback(callback: (String) -> Unit) = apply { confirmCallback = callback }

        // For example, Builder().title("Name").build() gives a state with hasInputField true,
        // empty desc, hint and input, TYPE_CLASS_TEXT as the input type and the core_primary and
        // core_confirm resources on the button.
        fun build(): InputSheetFragment {
            return InputSheetFragment().apply {
                // inputText becomes the state's input, and confirmBtnText and confirmColor become
                // confirmTextRes and confirmColorRes.
                initState = UIState(
                    title = title,
                    desc = desc,
                    hint = hint,
                    input = inputText,
                    inputType = inputType,
                    hasInputField = hasInputField,
                    confirmTextRes = confirmBtnText,
                    confirmColorRes = confirmColor,
                )
                initCallback = confirmCallback
            }
        }
    }
}
