/*
 * Holds an optional first and last name, both null by default.
 */
package nl.quavinia.sdk.model

data class CompletionCreatedBy(
  var firstName: String? = null,
  var lastName: String? = null
)
