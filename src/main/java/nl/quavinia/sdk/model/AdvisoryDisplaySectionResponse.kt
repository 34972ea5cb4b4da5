/*
 * Nullable icon and text fields for one advisory display section.
 */
package nl.quavinia.sdk.model

data class AdvisoryDisplaySectionResponse (
	var iconURL: String? = null,
	var title: String? = null,
	var displayTitle: String? = null,
	var text: String? = null,
	var disclamer: String? = null
)
