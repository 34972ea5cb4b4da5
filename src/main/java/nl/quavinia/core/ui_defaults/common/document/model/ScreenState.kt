/*
 * The document screen is either not loaded yet, failed, or loaded with the DocumentUI to show.
 */
package nl.quavinia.core.ui_defaults.common.document.model

sealed interface ScreenState {
    data class Success(val document: DocumentUI) : ScreenState
    object InitialState : ScreenState
    object Error : ScreenState
}
