/*
 * Fluent builder that collects search sheet settings through chained setters, each returning the
 * same builder via apply. build packs them into a UIState and passes it, with the click listener
 * and dismiss flag, to SearchSheetFragment.newInstance.
 */
package nl.quavinia.core.sheets.search

import nl.quavinia.core.adapterdelegates.items.GenericListItem

data class SearchSheetBuilder<T>(
    private var title: String = "",
    private var items: List<GenericListItem<T>> = emptyList(),
    private var enableSearch: Boolean = true,
    private var onClickListener: (T) -> Unit = {},
    private var showDoneButton: Boolean = false,
    private var dismissOnClick: Boolean = false
) {

    fun title(text: String) = apply { title = text }

    fun items(list: List<GenericListItem<T>>) = apply { items = list }

    fun enableSearch(enable: Boolean) = apply { enableSearch = enable }

    fun onClickListener(onClick: (T) -> Unit) = apply { onClickListener = onClick }

    // Called with no argument, this sets the flag to false.
    fun showDoneButton(show: Boolean = false) = apply { showDoneButton = show }

    fun dismissOnClick(dismiss: Boolean) = apply { dismissOnClick = dismiss }

    // T & Any makes the fragment's type non-null even when T is nullable. Fields are not reset, so
    // build can be called again.
    fun build(): SearchSheetFragment<T & Any> {
        return SearchSheetFragment.newInstance(
            initState = UIState(
                items = items,
                title = title,
                enableSearch = enableSearch,
                showDoneButton = showDoneButton
            ),
            onClickListener = onClickListener,
            dismissOnClick = dismissOnClick
        )
    }
}
