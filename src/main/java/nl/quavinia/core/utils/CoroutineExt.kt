/*
 * Launches a loop in the receiver scope that runs task and then waits interval milliseconds, until
 * the returned Job or the scope is cancelled.
 */
package nl.quavinia.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.startTimer(
    interval: Long = 1000L,
    task: suspend () -> Unit,
): Job {
    return launch {
        // The first run happens at once, and each wait starts after task finishes, so a slow task
        // stretches the period.
        while (isActive) {
            task()
            delay(interval)
        }
    }
}
