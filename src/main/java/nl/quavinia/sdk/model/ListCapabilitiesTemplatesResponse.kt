/*
 * Wraps a non-null list of QueryCapabilitiesTemplateResponse values; data class equality compares
 * that list.
 */
package nl.quavinia.sdk.model

data class ListCapabilitiesTemplatesResponse(
    var capabilitiesTemplates: List<QueryCapabilitiesTemplateResponse>
)
