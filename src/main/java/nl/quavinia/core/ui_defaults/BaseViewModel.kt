/*
 * Base view model that runs coroutines in viewModelScope, which cancels them when the model is
 * cleared. It also checks whether a user holds a currently active plan of given types.
 */
package nl.quavinia.core.ui_defaults

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.models.user.QuaviniaUserState
import org.joda.time.DateTime

abstract class BaseViewModel : ViewModel() {

    protected fun launch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = block)
    }

    /**
     * Returns true at the first role whose plan type is listed and whose window includes now; a
     * missing start counts as an hour ago. A role with no plan, name or end date ends the check
     * with false at once, even if a later role would match.
     */
    fun hasPlanType(user: QuaviniaUserState, planTypes: List<QuaviniaPlanType>): Boolean {
        user.roles.forEach { role ->
            val plan = role.plan ?: return@hasPlanType false
            val type = plan.name ?: return@hasPlanType false
            val startedAt = plan.startedAt ?: DateTime.now().minusHours(1)
            val endsAt = plan.endsAt ?: return@hasPlanType false

            if (type in planTypes && startedAt.isBeforeNow && endsAt.isAfterNow) {
                return true
            }
        }

        return false
    }

    fun isStoreFlavor(): Boolean {
        return false
    }

    /** Collect events
     */
    protected fun <T> Flow<T>.collectState(onEach: (T) -> Unit) {
        launch { collect { onEach(it) } }
    }
}
