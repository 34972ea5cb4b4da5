/*
 * Settings for one confirm dialog: texts, confirm tint, callbacks and cancel visibility, with
 * empty or null defaults.
 */
package nl.quavinia.core.custom_views.dialogs.confirm

import nl.quavinia.core.R

data class UIState(
    val title: String = "",
    val desc: String = "",
    val confirmBtnText: String = "",
    val confirmBgTint: Int = R.color.core_primary,
    val cancelBtnText: String = "",
    val callback: (() -> Unit)? = null,
    val cancelCallback: (() -> Unit)? = null,
    val isCancelVisible: Boolean = true,
)
