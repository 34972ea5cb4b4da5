/*
 * Two-constant enum; Gson's SerializedName makes JSON use the lowercase strings shown rather than
 * the constant names.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class SubscriptionPriceType{
    @SerializedName("monthly")
    Monthly,

    @SerializedName("yearly")
    Yearly
}
