/*
 * Holds one shared string key so every caller uses the same spelling.
 */
package nl.quavinia.feature_flightplan.ui.utils

object FragmentTransitionHelperConsts {
  const val TRANSITION_SOURCE_KEY = "source"
}
