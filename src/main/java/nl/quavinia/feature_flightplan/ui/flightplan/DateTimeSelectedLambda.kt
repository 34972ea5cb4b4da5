/*
 * Adapts a DateTime callback into a one-argument function object that hands each selected DateTime
 * unchanged to the wrapped callback.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

import org.joda.time.DateTime

internal class DateTimeSelectedLambda(
  private val onDateTimeSelected: (dateTime: DateTime) -> Unit
) : Lambda<Unit>(1), Function1<DateTime, Unit> {
  override fun invoke(p1: DateTime) = onDateTimeSelected(p1)
}
