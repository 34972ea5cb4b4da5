/*
 * Holds paging values: a visible-item threshold for loading a new page, and a sentinel integer
 * named as a null replacement.
 */
package nl.quavinia.core.utils

object PaginationConstants {
    const val VISIBLE_ITEMS_FOR_NEW_PAGE = 6
    const val NULLABLE_REPLACEMENT = -9
}
