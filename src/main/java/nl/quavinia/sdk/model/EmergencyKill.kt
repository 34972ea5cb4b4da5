/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package nl.quavinia.sdk.model

class EmergencyKill
