/*
 * Closed set of events the library view model sends, here only navigation targets.
 */
package nl.quavinia.feature_library.ui.library

sealed interface UIEvent {

    sealed interface Navigation : UIEvent {

        object Documents : Navigation

        object Checklists : Navigation

    }
}
