/*
 * Map themes, each with a string value; fromValue maps a string back to its theme.
 */
package nl.quavinia.data.models.airspace.styles

enum class QuaviniaMapTheme(val value: String) {

    Light("light"),
    Dark("dark"),
    Topo("topo"),
    Satellite("satellite");

    companion object {

        fun fromValue(value: String): QuaviniaMapTheme {
            // Matching is exact and case-sensitive, so "Dark" or any unknown value falls back to
            // Satellite.
            return entries.find { it.value == value } ?: QuaviniaMapTheme.Satellite
        }

    }
}
