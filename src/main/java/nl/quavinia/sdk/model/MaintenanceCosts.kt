package nl.quavinia.sdk.model

/**
 * Amount and currency code are nullable independently, so an amount may come without its currency.
 */
data class MaintenanceCosts(
    /** The amount of the cost. */
    var amount: Double? = null,
    /** The ISO 4217 currency code for the amount. */
    var currencyIsoCode: String? = null,
)
