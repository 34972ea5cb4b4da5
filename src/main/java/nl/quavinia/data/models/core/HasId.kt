/*
 * Marks a type with a mutable, nullable string id.
 */
package nl.quavinia.data.models.core

interface HasId {
    var id: String?
}
