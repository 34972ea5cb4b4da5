/*
 * Keys for streaming settings: the RC flag, whether streaming should start, and stream quality,
 * each under a class-qualified string name.
 */
package nl.quavinia.data.preferences.keys

sealed class StreamingPrefsKeys(override val key: String): QuaviNiaPrefsKey() {
    object EnableRCKey : StreamingPrefsKeys("StreamingPreferenceManager.ENABLE_RC_KEY")
    object ShouldStart : StreamingPrefsKeys("StreamingPreferenceManager.SHOULD_START_KEY")
    object StreamQuality : StreamingPrefsKeys("StreamingPreferenceManager.STREAM_QUALITY_KEY")
}
