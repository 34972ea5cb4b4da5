/*
 * Holds a private label suffix under the JVM class name ViewIncidentViewModelKt.
 */
@file:JvmName("ViewIncidentViewModelKt")

package nl.quavinia.feature_flightplan.ui.incidents

private const val InfoLabelSuffix = ":"
