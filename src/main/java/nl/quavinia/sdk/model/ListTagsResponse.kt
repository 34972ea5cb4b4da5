/*
 * Holds a list of QueryTagResponse values as one reassignable data-class property.
 */
package nl.quavinia.sdk.model

data class ListTagsResponse(var tags: List<QueryTagResponse>)
