/*
 * Empty singleton object with no members declared.
 */
package nl.quavinia.core.utils

object FeatureToggleManager
