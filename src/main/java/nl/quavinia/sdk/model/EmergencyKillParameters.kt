/*
 * Declares EmergencyKillParameters as an empty class with no fields or members.
 */
package nl.quavinia.sdk.model

class EmergencyKillParameters
