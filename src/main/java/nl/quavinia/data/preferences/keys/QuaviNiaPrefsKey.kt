/*
 * Sealed base for every key object; each subclass supplies the string key.
 */
package nl.quavinia.data.preferences.keys

sealed class QuaviNiaPrefsKey {
    abstract val key: String
}
