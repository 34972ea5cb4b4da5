package nl.quavinia.core.adapterdelegates

/**
 * Base interface for items used in `AdapterDelegatesManager`.
 * Provides methods to identify and compare list items efficiently.
 */
interface BaseListItem {
    /**
     * Unique identifier for this item.
     */
    val id: String

    /**
     * Checks if this item represents the same entity as another item.
     * Compares class and [id].
     *
     * @param newItem Item to compare with
     * @return `true` if items represent the same entity, `false` otherwise
     */
    fun areSame(newItem: BaseListItem): Boolean {
        // Comparing classes as well as id means two subclasses can reuse the same id without being
        // treated as one item.
        return this::class.java == newItem::class.java && id == newItem.id
    }

    /**
     * Checks if the content of this item is the same as another item.
     * Uses equality by default, but can be overridden for custom comparisons.
     *
     * @param newItem Item to compare with
     * @return `true` if item contents are the same, `false` otherwise
     */
    fun areContentsTheSame(newItem: BaseListItem): Boolean {
        // For a data class this compares constructor properties; otherwise it falls back to
        // reference identity.
        return this == newItem
    }
}
