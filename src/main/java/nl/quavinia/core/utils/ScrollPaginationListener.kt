package nl.quavinia.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of T when the list is scrolled down to within
 * PaginationConstants.VISIBLE_ITEMS_FOR_NEW_PAGE rows of its end. Nothing is asked while a page is
 * loading, after the last page, or while the list holds less than one full page of pageSize rows.
 */
abstract class ScrollPaginationListener<T>(
    private val layoutManager: LinearLayoutManager,
    private val pageSize: Int,
) : RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean
    abstract fun isLoading(): Boolean

    /**
     * startAt is the number of rows already shown, the offset of the next page.
     */
    abstract fun loadMoreItems(startAt: Int?)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a downward scroll can bring the end of the list closer.
        if (dy <= 0 || isLoading() || isLastPage()) return

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (firstVisibleItemPosition >= 0 &&
            totalItemCount >= pageSize &&
            firstVisibleItemPosition + visibleItemCount + PaginationConstants.VISIBLE_ITEMS_FOR_NEW_PAGE >= totalItemCount
        ) {
            loadMoreItems(totalItemCount)
        }
    }
}
