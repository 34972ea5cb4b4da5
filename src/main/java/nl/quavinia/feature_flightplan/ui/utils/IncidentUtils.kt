/*
 * Converts a Boolean to AnswerOptions: true gives Yes and false gives No.
 */
package nl.quavinia.feature_flightplan.ui.utils

fun Boolean.toAnswerOption(): AnswerOptions {
  return if (this) AnswerOptions.Yes else AnswerOptions.No
}
