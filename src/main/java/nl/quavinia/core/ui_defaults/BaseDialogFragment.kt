package nl.quavinia.core.ui_defaults

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import nl.quavinia.core.R

/**
 * Dialog counterpart of BaseFragment: inflates layoutId, then runs initViews and bindViews once the
 * view exists. The layout draws its own rounded background, so the window's own is cleared.
 */
abstract class BaseDialogFragment(@LayoutRes layoutId: Int) : DialogFragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViews()
    }

    override fun onStart() {
        super.onStart()
        // The width is fixed by core_dialog_width; the height follows the content.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(resources.getDimensionPixelSize(R.dimen.core_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    open fun initViews() {}
    open fun bindViews() {}

    fun getStringOrNull(@StringRes stringRes: Int? = null): String? = stringRes?.let { getString(it) }
}
