/*
 * Single preference key, RTHAction, stored under the string rth_action.
 */
package nl.quavinia.data.preferences.keys

sealed class DJIPrefsKeys(override val key: String) : QuaviNiaPrefsKey(){
    object RTHAction : DJIPrefsKeys("rth_action")
}
