package nl.quavinia.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// Collects the flow only while the lifecycle is at least in minActiveState.
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: (T) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
    // Collection is cancelled whenever the lifecycle drops below minActiveState and starts again
    // from scratch when the state is reached again.
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect {
        onEach(it)
    }
}

// The same, with the flow passed as an argument (another JVM name, as both compile to one signature).
@JvmName("collectFlowWithLifecycle")
fun <T> collectWithLifecycle(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    onEach: (T) -> Unit
): Job = flow.collectWithLifecycle(lifecycleOwner, minActiveState, onEach)
