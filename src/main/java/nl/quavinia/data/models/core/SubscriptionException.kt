/*
 * Unchecked exception with no message, cause or extra fields.
 */
package nl.quavinia.data.models.core

class SubscriptionException : RuntimeException()
