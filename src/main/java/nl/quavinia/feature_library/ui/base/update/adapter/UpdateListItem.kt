/*
 * Holds one editable row's settings, which UpdateAdapter reads on each bind; id defaults to hint,
 * so two rows with the same hint and no explicit id get the same id.
 */
package nl.quavinia.feature_library.ui.base.update.adapter

import android.text.InputType
import android.view.inputmethod.EditorInfo
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.feature_library.ui.base.update.ItemField

data class UpdateListItem(
    val hint: String,
    val itemField: ItemField,
    val value: String = "",
    val error: String? = null,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val imeAction: Int = EditorInfo.IME_ACTION_NEXT,
    val maxLength: Int? = null,
    override val id: String = hint
) : BaseListItem
