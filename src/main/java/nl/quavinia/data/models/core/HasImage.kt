/*
 * Marks a type exposing a read-only, nullable image id string.
 */
package nl.quavinia.data.models.core

interface HasImage {
    val imageId: String?
}
