/*
 * Empty parameter type with no properties, so instances carry no values.
 */
package nl.quavinia.sdk.model

class StartRecordingParameters
