/*
 * Declares an empty class with no properties, so instances hold no state.
 */
package nl.quavinia.sdk.model

class HoldParameters
