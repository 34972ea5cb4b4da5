/*
 * Holds a role's plan, which may be null.
 */
package nl.quavinia.data.models.user

data class QuaviniaRole(
    var plan: QuaviniaPlan? = null
)
