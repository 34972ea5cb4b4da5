/*
 * Declares a payload with no fields; equality is by identity.
 */
package nl.quavinia.sdk.model

class QueryTotalFileUsagePayload
