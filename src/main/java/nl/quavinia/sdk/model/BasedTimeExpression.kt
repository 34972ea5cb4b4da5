/*
 * Lists fixed relative time offsets, running from a week before the present to a week after it.
 * Each constant is tied by Gson's @SerializedName to the string written and read in JSON, such as
 * now-7d or now+1h. The Kotlin constant name therefore never appears on the wire.
 */
package nl.quavinia.sdk.model

import com.google.gson.annotations.SerializedName

enum class BasedTimeExpression {
    @SerializedName("now-7d")
    WeekAgo,
    @SerializedName("now-1d")
    DayAgo,
    @SerializedName("now-12h")
    TwelveHoursAgo,
    @SerializedName("now-6h")
    SixHoursAgo,
    @SerializedName("now-1h")
    HourAgo,
    @SerializedName("now-30m")
    ThirtyMinutesAgo,
    @SerializedName("now-10m")
    TenMinutesAgo,
    @SerializedName("now-5m")
    FiveMinutesAgo,
    @SerializedName("now-2m")
    TwoMinutesAgo,
    @SerializedName("now-1m")
    MinuteAgo,
    @SerializedName("now-30s")
    ThirtySecondsAgo,
    @SerializedName("now-15s")
    FifteenSecondsAgo,
    @SerializedName("now-10s")
    TenSecondsAgo,
    @SerializedName("now-5s")
    FiveSecondsAgo,
    @SerializedName("now-500")
    HalfSecondAgo,
    /**
     * Zero-offset entry: the constants above it carry a minus offset and those below it a plus
     * offset. Renaming or reordering constants leaves the JSON strings unchanged, but it shifts
     * any ordinal() values. A JSON string that matches no annotation is read as null by Gson's
     * default enum handling.
     */
    @SerializedName("now")
    Now,
    @SerializedName("now+500")
    HalfSecondAfter,
    @SerializedName("now+5s")
    FiveSecondsAfter,
    @SerializedName("now+10s")
    TenSecondsAfter,
    @SerializedName("now+15s")
    FifteenSecondsAfter,
    @SerializedName("now+30s")
    ThirtySecondsAfter,
    @SerializedName("now+1m")
    MinuteAfter,
    @SerializedName("now+2m")
    TwoMinutesAfter,
    @SerializedName("now+5m")
    FiveMinutesAfter,
    @SerializedName("now+10m")
    TenMinutesAfter,
    @SerializedName("now+30m")
    ThirtyMinutesAfter,
    @SerializedName("now+1h")
    HourAfter,
    @SerializedName("now+6h")
    SixHoursAfter,
    @SerializedName("now+12h")
    TwelveHoursAfter,
    @SerializedName("now+1d")
    DayAfter,
    @SerializedName("now+7d")
    WeekAfter,
}
