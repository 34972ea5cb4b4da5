/*
 * Throttles clicks per view: the wrapped listener runs on a view's first click, or when its
 * previous click was more than the interval ago.
 */
package nl.quavinia.core.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

internal class ThrottleClickManager(
    private val intervalInMillis: Long,
    private val onClickListener: (View) -> Unit
) {

    private val lastClickTimeMap = WeakHashMap<View, Long>()

    fun onClick(view: View) {
        val lastClickTime = lastClickTimeMap[view] ?: 0
        val currentTime = SystemClock.uptimeMillis()
        // This is stored even for dropped clicks, so tapping faster than the interval keeps being
        // blocked.
        lastClickTimeMap[view] = currentTime

        val isFirstClick = lastClickTime == 0L
        val isActionAllowed = kotlin.math.abs(currentTime - lastClickTime) > intervalInMillis

        if (isFirstClick || isActionAllowed) {
            onClickListener(view)
        }
    }
}
