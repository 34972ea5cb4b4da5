/*
 * Collects a confirm dialog's texts, button tint and two click callbacks through chained setters,
 * then turns them into a ConfirmDialogFragment. Each setter changes this builder and returns it,
 * so calls can be chained, and build packs the current values into a UIState.
 */
package nl.quavinia.core.custom_views.dialogs.confirm

import androidx.annotation.ColorRes
import nl.quavinia.core.R

/**
 * Unset values keep their defaults: empty texts, the primary color, callbacks that do nothing, and
 * a visible cancel button.
 */
data class ConfirmDialogBuilder(
    private var title: String = "",
    private var desc: String = "",
    private var confirmText: String = "",
    @ColorRes
    private var confirmBgTint: Int = R.color.core_primary,
    private var onConfirm: () -> Unit = {},
    private var cancelText: String = "",
    private var isCancelVisible: Boolean = true,
    private var onCancel: () -> Unit = {},
) {

    fun title(value: String) = apply { title = value }

    fun desc(value: String) = apply { desc = value }

    fun confirmText(value: String) = apply { confirmText = value }

    // Takes a color resource id, not a color value, because the fragment resolves it with
    // ContextCompat.getColor.
    fun confirmBgTint(value: Int) = apply { confirmBgTint = value }

    fun onConfirm(value: () -> Unit) = apply { onConfirm = value }

    fun cancelText(value: String) = apply { cancelText = value }

    fun isCancelVisible(value: Boolean) = apply { isCancelVisible = value }

    fun onCancel(value: () -> Unit) = apply { onCancel = value }

    // Each call makes a new fragment from the values set so far. onConfirm can never be null here,
    // so a fragment built this way always passes the fragment's callback check in initViews.
    fun build(): ConfirmDialogFragment {
        return ConfirmDialogFragment.newInstance(
            UIState(
                title = title,
                desc = desc,
                confirmBtnText = confirmText,
                confirmBgTint = confirmBgTint,
                cancelBtnText = cancelText,
                isCancelVisible = isCancelVisible,
                callback = onConfirm,
                cancelCallback = onCancel,
            )
        )
    }
}
