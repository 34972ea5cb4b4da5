/*
 * Holds latitude, longitude and altitude doubles that default to 0.0, plus an optional attitude,
 * with a NaN check, a text form and approximate equality.
 */
package nl.quavinia.data.models.core

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import nl.quavinia.data.utils.isApproximatelyEqualWithPrecision

data class QuaviniaLocation(
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var alt: Double = 0.0,
    val attitude: QuaviniaAttitude? = null
) {
    /**
     * Returns false if any coordinate is NaN; infinities and the 0.0 defaults still pass.
     */
    fun validate(): Boolean {
        return !lat.isNaN() && !lon.isNaN() && !alt.isNaN()
    }

    val asLocationString: String get() {
        // Locale.ROOT keeps the decimal separator a dot whatever the device locale, and the
        // pattern allows at most six decimals with trailing zeros dropped, so lat 52.1234567 and
        // lon 4.5 give "52.123457, 4.5".
        val allowedFormat = DecimalFormat("#.######", DecimalFormatSymbols(Locale.ROOT))
        return "${allowedFormat.format(this.lat)}, ${allowedFormat.format(this.lon)}"
    }

    /**
     * Coordinates use precision 7, while attitude uses QuaviniaAttitude.equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is QuaviniaLocation && lat.isApproximatelyEqualWithPrecision(
            other.lat,
            7
        ) && lon.isApproximatelyEqualWithPrecision(
            other.lon,
            7
        ) && alt.isApproximatelyEqualWithPrecision(other.alt, 7)
                && attitude == other.attitude
    }

    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lon.hashCode()
        result = 31 * result + alt.hashCode()
        result = 31 * result + (attitude?.hashCode() ?: 0)
        return result
    }
}
