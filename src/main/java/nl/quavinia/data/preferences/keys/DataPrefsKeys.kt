/*
 * Preference key under which the remote controller serial is stored.
 */
package nl.quavinia.data.preferences.keys

sealed class DataPrefsKeys(override val key: String): QuaviNiaPrefsKey() {
    object RemoteControllerSerial: DataPrefsKeys("remote_controller_serial")
}
