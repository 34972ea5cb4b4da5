/*
 * Base for turning one LibraryEntity subtype into detail rows; subclasses implement mapDetails and
 * pass raw field text through formatItemValue.
 */
package nl.quavinia.feature_library.ui.base.details.adapter

import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.library.LibraryEntity

abstract class DetailsMapper<T : LibraryEntity>(
    protected val resourceProvider: ResourceProvider
) {
    abstract fun mapDetails(item: T): List<BaseListItem>

    /**
     * Null and empty both give the core_na string, so "" and null show that placeholder while "5"
     * stays "5".
     */
    protected fun formatItemValue(value: String?): String =
        value?.ifEmpty { resourceProvider.getString(R.string.core_na) }
            ?: resourceProvider.getString(R.string.core_na)
}
