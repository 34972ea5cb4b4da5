/*
 * Wraps one optional used value; Number accepts any numeric type, and null means absent.
 */
package nl.quavinia.sdk.model

data class UsedNumber(
var used: Number? = null
)
