/*
 * Helpers for input checks, formatted time ranges and mapping a build flavor name to an SDK
 * environment.
 */
package nl.quavinia.core.extensions

import android.content.Context
import android.util.Patterns
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.sdk.QuaviniaEnvironment
import org.joda.time.DateTime

fun String.isEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.checkPasswordLength(): Boolean {
    return length >= 8
}

/**
 * Appends to the receiver, so reusing one builder keeps its earlier text. With a null end time,
 * the result ends after the start time.
 */
fun StringBuilder.buildTimeInterval(
    startTime: DateTime?,
    endTime: DateTime?,
    context: Context
): String {
    append(DateUtils.toDayMonthLongString(startTime, context))
    append(", ")
    append(DateUtils.toTimeString(startTime))
    if (endTime != null) {
        append(" - ")
        append(DateUtils.toTimeString(endTime))
    }
    return toString()
}

fun String.getEnvFromFlavor(): QuaviniaEnvironment {
    // Any unlisted flavor, including a typo, falls back to Staging. "store" and "prod" both map to
    // Prod.
    return when (this) {
        "dev" -> QuaviniaEnvironment.Test
        "store" -> QuaviniaEnvironment.Prod
        "prod" -> QuaviniaEnvironment.Prod
        "telia" -> QuaviniaEnvironment.Telia
        else -> QuaviniaEnvironment.Staging
    }
}
