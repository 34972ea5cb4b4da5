/*
 * Holds flight count, total time and average time, each of which may be null.
 */
package nl.quavinia.data.models.library

data class QuaviniaStats(var flights: Int?, var totalTime: Int?, var avgTime: Double?)
