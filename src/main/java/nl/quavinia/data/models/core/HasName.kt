/*
 * Marks a type with a mutable, non-null string name.
 */
package nl.quavinia.data.models.core

interface HasName {
    var name: String
}
