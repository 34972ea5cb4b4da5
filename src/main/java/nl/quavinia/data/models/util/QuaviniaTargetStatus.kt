/*
 * Two-value status marking whether a target is airworthy or not.
 */
package nl.quavinia.data.models.util

enum class QuaviniaTargetStatus {
    Airworthy,
    NotAirworthy,
}
