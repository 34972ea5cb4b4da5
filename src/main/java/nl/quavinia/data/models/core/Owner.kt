/*
 * Joins name, image id and id contracts into one type.
 */
package nl.quavinia.data.models.core

interface Owner : HasName, HasImage, HasId
