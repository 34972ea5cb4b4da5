/*
 * Declares LandParameters as an empty class that holds no state.
 */
package nl.quavinia.sdk.model

class LandParameters
