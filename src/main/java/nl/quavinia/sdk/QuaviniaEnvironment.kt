/*
 * Enumerates four named environments; their ordinals follow declaration order.
 */
package nl.quavinia.sdk

enum class QuaviniaEnvironment {
    Test,
    Staging,
    Prod,
    Telia
}
