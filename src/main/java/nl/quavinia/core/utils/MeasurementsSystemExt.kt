/*
 * Unit conversion extensions that read UserService.units on every call. When units are imperial
 * they convert the value, and the Double versions round to one decimal. Otherwise the value is
 * returned unchanged, so results depend on the setting at call time.
 */
package nl.quavinia.core.utils

import kotlin.math.roundToInt
import nl.quavinia.data.services.user.UserService

private const val feetInMeter = 3.28084
private const val mmInInch = 25.4
private const val poundsInKg = 2.205
private const val kmInMile = 1.609
private const val mpsInMiph = 2.237

/**
 * The Int version truncates instead of rounding, e.g. 10 m gives 32.8084, which becomes 32 ft.
 */
fun Int.convertMetersToFeet() =
    if (UserService.units.isImperial) (this * feetInMeter).toInt() else this

/**
 * Multiplying by 10, rounding, then dividing by 10.0 keeps one decimal, e.g. 1.0 m gives 32.8084,
 * then 33, then 3.3 ft.
 */
fun Double.convertMetersToFeet() =
    if (UserService.units.isImperial) (this * feetInMeter * 10).roundToInt() / 10.0 else this

/**
 * It also converts only in imperial mode, e.g. 10.0 gives 30.48, rounded to 30, then 3.0.
 */
fun Double.convertFeetToMeters() =
    if (UserService.units.isImperial) (this / feetInMeter * 10).roundToInt() / 10.0 else this

fun Double.convertMetersPerSecondToMilesPerHour() =
    if (UserService.units.isImperial) (this * mpsInMiph * 10).roundToInt() / 10.0 else this

fun Double.convertCelsiusToFahrenheit(): Double =
    if (UserService.units.isImperial) (((this * 9 / 5) + 32) * 10).roundToInt() / 10.0 else this

fun Double.convertMmToInches(): Double =
    if (UserService.units.isImperial) (this / mmInInch * 10).roundToInt() / 10.0 else this

fun Double.convertKmToMiles(): Double =
    if (UserService.units.isImperial) (this / kmInMile * 10).roundToInt() / 10.0 else this

fun Double.convertKgToPounds(): Double =
    if (UserService.units.isImperial) (this * poundsInKg * 10).roundToInt() / 10.0 else this

fun Double.convertPoundsToKg(): Double =
    if (UserService.units.isImperial) (this / poundsInKg * 10).roundToInt() / 10.0 else this
