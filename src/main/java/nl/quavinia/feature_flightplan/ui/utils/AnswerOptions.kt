/*
 * Two-valued answer choice; toAnswerOption maps true to Yes and false to No.
 */
package nl.quavinia.feature_flightplan.ui.utils

enum class AnswerOptions {
  Yes,
  No,
}
