/*
 * Defines the one-off UI events: selecting a bottom nav item, opening a classic or Compose sheet
 * with an optional container id, and closing the sheet.
 */
package nl.quavinia.core.viewmodels.default_activity

import nl.quavinia.core.compose.bottom_sheets.BaseComposeSheetFragment
import nl.quavinia.core.sheets.BaseSheetFragment

sealed interface UIEvent {
    class SelectBottomNavItem(val destinationId: Int): UIEvent
    data class OpenSheetFragment(val fragment: BaseSheetFragment, val container: Int?): UIEvent
    data class OpenComposeSheetFragment(val fragment: BaseComposeSheetFragment, val container: Int?): UIEvent
    object CloseSheetFragment: UIEvent
}
