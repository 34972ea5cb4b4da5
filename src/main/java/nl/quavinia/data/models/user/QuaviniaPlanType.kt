/*
 * Maps plan-type strings to enum constants, falling back to Free.
 */
package nl.quavinia.data.models.user

enum class QuaviniaPlanType(private val value: String) {
    Free("free"),
    Pilot("pilot"),
    Custom("custom"),
    Streamer("streamer");

    companion object {
        fun find(type: String?): QuaviniaPlanType {
            if (type.isNullOrEmpty()) return Free
            values().forEach {
                // Both sides are lowercased, so "PILOT" finds Pilot; null, empty or unmatched
                // input gives Free.
                if (it.value.lowercase() == type.lowercase()) {
                    return it
                }
            }

            return Free
        }
    }
}
