package nl.quavinia.feature_library.ui.base.update.adapter

import nl.quavinia.data.models.library.LibraryEntity

/**
 * Subclasses turn one entity of type T into rows; validate defaults to false.
 */
abstract class UpdateMapper<T: LibraryEntity> {
    /**
     * Maps the entity to a list of [UpdateListItem] items that can be shown as a list
     */
    abstract fun mapList(item: T, validate: Boolean = false): List<UpdateListItem>
}
