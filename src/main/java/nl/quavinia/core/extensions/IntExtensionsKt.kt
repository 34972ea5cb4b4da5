/*
 * Converts dp to pixels with this context's display density; 8 dp at density 2.0 gives 16 px.
 */
package nl.quavinia.core.extensions

import android.content.Context
import android.util.TypedValue

fun Context.toPx(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    )
}
