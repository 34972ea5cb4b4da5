/*
 * Declares Land as an empty class with no fields or methods.
 */
package nl.quavinia.sdk.model

class Land
