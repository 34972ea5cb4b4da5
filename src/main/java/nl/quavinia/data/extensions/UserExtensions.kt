/*
 * Decides whether any role holds an active plan of a listed type.
 */
package nl.quavinia.data.extensions

import nl.quavinia.data.models.user.QuaviniaPlanType
import nl.quavinia.data.models.user.QuaviniaUserState

import org.joda.time.DateTime

fun QuaviniaUserState.hasPlanType(planTypes: List<QuaviniaPlanType>): Boolean {
    roles.forEach {
        // A role missing its plan, plan name or end date stops the whole check with false and
        // skips later roles. A missing start date counts as already started.
        val plan = it.plan ?: return false
        val planName = plan.name ?: return false
        val planStart = plan.startedAt ?: DateTime.now().minusHours(1)
        val planEnd = plan.endsAt ?: return false
        if (planTypes.contains(planName) &&
            planStart.isBeforeNow &&
            planEnd.isAfterNow
        ) {
            return true
        }
    }

    return false
}
