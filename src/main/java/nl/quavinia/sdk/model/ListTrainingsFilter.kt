/*
 * Holds a single nullable includeArchived flag, which stays null unless the caller sets it.
 */
package nl.quavinia.sdk.model

data class ListTrainingsFilter(var includeArchived: Boolean? = null)
