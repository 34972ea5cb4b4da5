/*
 * Pairs required parent and checklist strings with optional checked items and a completion flag.
 */
package nl.quavinia.sdk.model

data class CreateExecutedChecklistFromPayload(
  var parent: String,
  var checklist: String,
  var checkedItems: List<String>? = null,
  var completed: Boolean? = null
)
