/*
 * Declares no properties, so instances hold no state and use identity equality.
 */
package nl.quavinia.sdk.model

class StartLiveStreamParameters
