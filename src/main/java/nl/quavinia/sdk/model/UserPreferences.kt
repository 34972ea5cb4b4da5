/*
 * A user's preference settings; each field is nullable, and null means not set.
 */
package nl.quavinia.sdk.model

data class UserPreferences(var units: Units? = null,
var theme: Theme? = null,
var toursDisabled: Boolean? = null,
var analyticsEnabled: Boolean? = null
)
