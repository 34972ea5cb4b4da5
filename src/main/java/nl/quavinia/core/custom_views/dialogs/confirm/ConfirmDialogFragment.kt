/*
 * Shows a confirm dialog whose content and behavior are driven by ConfirmViewModel. newInstance
 * stores a UIState, and initViews hands it to the view model. bindViews then collects the view
 * model's state to fill the views and its events to close the dialog. Button clicks go only to the
 * view model, which decides when to emit Dismiss.
 */
package nl.quavinia.core.custom_views.dialogs.confirm

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.R
import nl.quavinia.core.databinding.CoreDialogConfirmBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmDialogFragment : BaseDialogFragment(R.layout.core_dialog_confirm) {

    private val binding by viewBinding<CoreDialogConfirmBinding>(CreateMethod.BIND)

    private val viewModel by viewModel<ConfirmViewModel>()

    /**
     * Kept only in this instance and not in the fragment arguments, so a recreated fragment starts
     * from UIState().
     */
    private var initState = UIState()

    override fun initViews() {
        super.initViews()
        // Passes the state on only when it carries a confirm callback. Otherwise the view model
        // keeps the state it already holds.
        if (initState.callback != null) {
            viewModel.init(initState)
        }
    }

    override fun bindViews() {
        super.bindViews()

        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                is UIEvent.Dismiss -> dismiss()
            }
        }
        // Runs on every emitted state, setting the listeners and all views again from that state.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) {
            binding.run {
                btnCancel.setOnClickListener {
                    viewModel.onCancelClick()
                }
                btnConfirm.setOnClickListener {
                    viewModel.onConfirmClick()
                }

                tvTitle.text = it.title
                tvDesc.text = it.desc
                btnConfirm.text = it.confirmBtnText
                // The resource id is resolved to a color and wrapped as a single-color list, so
                // the tint is the same in every button state.
                btnConfirm.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), it.confirmBgTint)
                )

                btnCancel.isVisible = it.isCancelVisible
                // An empty cancel text keeps the label set in the layout.
                if (it.cancelBtnText.isNotEmpty()) {
                    btnCancel.text = it.cancelBtnText
                }
            }
        }
    }

    companion object {
        fun newInstance(initState: UIState): ConfirmDialogFragment {
            return ConfirmDialogFragment().also {
                it.initState = initState
            }
        }
    }
}
