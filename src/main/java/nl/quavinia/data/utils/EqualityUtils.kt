package nl.quavinia.data.utils

import kotlin.math.abs
import kotlin.math.pow

/**
 * True when both are null, or both are set and differ by less than one unit of the given decimal
 * place (precision 4 compares to 0.0001). One null and one set value are never equal.
 */
fun Double?.isApproximatelyEqualWithPrecision(other: Double?, precision: Int = 2): Boolean {
    if (this == null || other == null) return this == other
    return abs(this - other) < 10.0.pow(-precision)
}

/**
 * Same size and each element equal to the element at the same index of the other list, by equals.
 */
fun <T> List<T>.deepEquals(other: List<T>): Boolean =
    size == other.size && zip(other).all { (a, b) -> a == b }
