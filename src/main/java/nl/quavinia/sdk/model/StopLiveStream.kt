/*
 * Empty class with no members; as a plain class, its equality is by reference identity.
 */
package nl.quavinia.sdk.model

class StopLiveStream
