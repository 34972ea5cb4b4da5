/*
 * Pairs an Int status with a Result body, and both must be given.
 */
package nl.quavinia.sdk.model

data class Redirect(
    var status: Int,
    var body: Result
)
