/*
 * Identifies a library entry by a single required serial string.
 */
package nl.quavinia.sdk.model

data class UniqueLibraryEntity(var serial: String)
