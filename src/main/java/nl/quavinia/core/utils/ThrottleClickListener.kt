package nl.quavinia.core.utils

import android.view.View

private const val DEFAULT_INTERVAL_MILLIS = 1_000L

private class ThrottleClickListener(
    intervalInMillis: Long,
    onClickListener: (View) -> Unit,
) : View.OnClickListener {
    /**
     * Created lazily on the first click, so views that are never clicked never build a manager.
     */
    private val throttleClickManager by lazy {
        ThrottleClickManager(
            intervalInMillis = intervalInMillis,
            onClickListener = onClickListener,
        )
    }

    override fun onClick(view: View) {
        throttleClickManager.onClick(view)
    }
}

/**
 * Sets a click listener whose clicks are handled by a [ThrottleClickManager].
 *
 * @param intervalInMillis throttle interval passed to the [ThrottleClickManager]
 * @param onClickListener is invoked on click
 */
fun View.setOnThrottleClickListener(
    intervalInMillis: Long = DEFAULT_INTERVAL_MILLIS,
    onClickListener: (View) -> Unit,
) {
    // Replaces any click listener already set on the view. Each call gets its own throttle state,
    // so a second call starts a fresh interval.
    setOnClickListener(
        ThrottleClickListener(
            intervalInMillis = intervalInMillis,
            onClickListener = onClickListener,
        ),
    )
}
