/*
 * Defines the actions of a document menu and builds its rows. Each row pairs a localized title and
 * an icon with the enum value it stands for, so a tapped row maps back to an action.
 */
package nl.quavinia.core.ui_defaults.common.document.model

import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.resourceprovider.ResourceProvider

enum class DocumentMenu {
    EDIT, PICK_FILE, DELETE;

    companion object {
        /**
         * EDIT is always added first. PICK_FILE and DELETE follow, in that order, only when their
         * flags are set, so both flags false gives one row and both true gives three.
         */
        fun buildMenu(
            resourceProvider: ResourceProvider,
            isWithPickImage: Boolean,
            isWithRemove: Boolean,
        ): List<SearchIconListItem<DocumentMenu>> {
            return buildList {
                add(
                    element = SearchIconListItem(
                        title = resourceProvider.getString(R.string.core_documents_menuItem_edit),
                        iconPlaceholderRes = R.drawable.core_ic_edit,
                        item = DocumentMenu.EDIT
                    )
                )
                // This flag is named for images, but it adds the PICK_FILE row.
                if (isWithPickImage) {
                    add(
                        element = SearchIconListItem(
                            title = resourceProvider.getString(R.string.core_documents_menuItem_pickFile),
                            iconPlaceholderRes = R.drawable.core_ic_library_filled,
                            item = DocumentMenu.PICK_FILE
                        )
                    )
                }
                if (isWithRemove) {
                    add(
                        element = SearchIconListItem(
                            title = resourceProvider.getString(R.string.core_documents_menuItem_delete),
                            iconPlaceholderRes = R.drawable.core_ic_delete,
                            item = DocumentMenu.DELETE
                        )
                    )
                }
            }
        }
    }
}
