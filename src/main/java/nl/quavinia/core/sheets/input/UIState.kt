/*
 * Immutable settings for the input sheet: texts, starting input, keyboard input type, field
 * visibility, and the confirm label and color resources.
 */
package nl.quavinia.core.sheets.input

import android.text.InputType
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import nl.quavinia.core.R

data class UIState(
    val title: String = "",
    val desc: String = "",
    val hint: String = "",
    val input: String = "",
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val hasInputField: Boolean = true,
    @StringRes val confirmTextRes: Int = R.string.core_confirm,
    @ColorRes val confirmColorRes: Int = R.color.core_primary,
)
