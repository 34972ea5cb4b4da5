/*
 * Single key under which the selected workspace is stored.
 */
package nl.quavinia.data.preferences.keys

sealed class WorkspacePrefsKeys(override val key: String): QuaviNiaPrefsKey() {
    object SelectedWorkspace : WorkspacePrefsKeys("QuaviNiaSharedPrefs.SELECTED_WORKSPACE")
}
