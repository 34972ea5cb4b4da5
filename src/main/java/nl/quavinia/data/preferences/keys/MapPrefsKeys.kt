/*
 * Two key objects, for the chosen map style and the stored styles.
 */
package nl.quavinia.data.preferences.keys

sealed class MapPrefsKeys(override val key: String): QuaviNiaPrefsKey() {
    object MapStyle : MapPrefsKeys("v2_styleKey")
    object Styles : MapPrefsKeys("v2_stylesKey")
}
