/*
 * Stores and reads typed values in per-feature SharedPreferences files, with each call naming both
 * the file and a key object. Longs, booleans, strings, ints and floats use the matching
 * SharedPreferences methods, while any other value is written as Gson JSON and read back through
 * getCustomObjectValue with an explicit class. Each call reopens the file from the context, so the
 * class keeps no state of its own.
 */
package nl.quavinia.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import nl.quavinia.data.preferences.keys.QuaviNiaPrefsKey

class QuaviNiaSharedPrefs(private val context: Context) {

    private fun getSharedPreferences(
        file: QuaviNiaPreferenceFile
    ): SharedPreferences =
        context.getSharedPreferences(file.fileName, Context.MODE_PRIVATE)

    /**
     * The runtime type of value picks the writer, so a Double, for example, matches none of the
     * five and is stored as its JSON string.
     */
    fun <T> setValue(file: QuaviNiaPreferenceFile, prefsKey: QuaviNiaPrefsKey, value: T) {
        val editor = getSharedPreferences(file).edit()
        when (value) {
            is Long -> editor.putLong(prefsKey.key, value)
            is Boolean -> editor.putBoolean(prefsKey.key, value)
            is String -> editor.putString(prefsKey.key, value)
            is Int -> editor.putInt(prefsKey.key, value)
            is Float -> editor.putFloat(prefsKey.key, value)
            else -> editor.putString(prefsKey.key, Gson().toJson(value)).apply()
        }
        // Writes are applied asynchronously, so the method can return before the data reaches
        // disk.
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(
        file: QuaviNiaPreferenceFile,
        prefsKey: QuaviNiaPrefsKey,
        defaultValue: T
    ): T =
        with(getSharedPreferences(file)) {
            // The branch follows the type of defaultValue, not the stored value; a null default
            // matches String? and is read with getString.
            return when (defaultValue) {
                is Long -> {
                    getLong(prefsKey.key, defaultValue)
                }

                is Boolean -> {
                    getBoolean(prefsKey.key, defaultValue)
                }

                is String? -> {
                    getString(prefsKey.key, defaultValue)
                }

                is Int -> {
                    getInt(prefsKey.key, defaultValue)
                }

                is Float -> {
                    getFloat(prefsKey.key, defaultValue)
                }

                else -> {
                    // Any other default type yields null cast to T, so objects stored as JSON must
                    // be read with getCustomObjectValue.
                    null
                }
            } as T
        }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCustomObjectValue(
        file: QuaviNiaPreferenceFile,
        prefsKey: QuaviNiaPrefsKey,
        defaultValue: T,
        clazz: Class<T>
    ): T =
        with(getSharedPreferences(file)) {
            // The default is serialised as well, so a missing key and a parse failure both decode
            // the same JSON as the default.
            val defaultGson = Gson().toJson(defaultValue)
            val json = getString(prefsKey.key, defaultGson)
            return try {
                Gson().fromJson(json, clazz)
            } catch (e: Exception) {
                e.printStackTrace()
                Gson().fromJson(defaultGson, clazz)
            }
        }

    fun remove(file: QuaviNiaPreferenceFile, prefsKey: QuaviNiaPrefsKey?) {
        getSharedPreferences(file).edit().remove(prefsKey?.key).apply()
    }

    // Note: It will return true if it saved the preferences successfully
    fun clearAllPrefs(file: QuaviNiaPreferenceFile): Boolean =
        getSharedPreferences(file).edit().clear().commit()
}
