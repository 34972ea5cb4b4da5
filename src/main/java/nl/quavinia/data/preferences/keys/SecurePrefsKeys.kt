/*
 * Two key objects, Deactivate and IsEnabled, each mapped to its stored string name.
 */
package nl.quavinia.data.preferences.keys

sealed class SecurePrefsKeys(override val key: String) : QuaviNiaPrefsKey() {
    object Deactivate : SecurePrefsKeys("deactivate")
    object IsEnabled : SecurePrefsKeys("secureEnabled")
}
