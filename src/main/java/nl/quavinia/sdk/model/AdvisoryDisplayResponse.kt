/*
 * Groups the category, detailed category and title with optional lists of sections and actions;
 * every field is nullable and defaults to null.
 */
package nl.quavinia.sdk.model

data class AdvisoryDisplayResponse(
    var category: String? = null,
    var detailedCategory: String? = null,
    var title: String? = null,
    var sections: List<AdvisoryDisplaySectionResponse>? = null,
    var actions: List<AdvisoryDisplayActionResponse>? = null,
)
