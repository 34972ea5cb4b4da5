/*
 * Names each SharedPreferences file; QuaviNiaSharedPrefs opens the file whose fileName matches, in
 * private mode, for every read and write.
 */
package nl.quavinia.data.preferences

enum class QuaviNiaPreferenceFile(val fileName: String) {
    WORKSPACE_MODULE_PREFS("nl.quavinia.data.workspace_prefs"),

    AUTH_PREFS("authToken"),
    MAP_PREFS("map"),
    SECURE_PREFS("secure"),
    CUSTOM_BUTTON_ACTION_PREFS("custom_button_actions"),
    STREAMING_PREFS("streaming"),
    DATA_PREFS("data"),
    RTK_NETWORK_PREFS("rtk_network_settings"),
    DJI_PREFS("dji")
}
