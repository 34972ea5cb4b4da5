/*
 * Each info item type carries the string resource id that holds its URL.
 */
package nl.quavinia.feature_workspace.ui.info

import nl.quavinia.core.R

enum class InfoItemType(val urlRes: Int) {
  TERMS_AND_CONDITIONS(R.string.core_terms_url),
  PRIVACY_POLICY(R.string.core_privacy_url)
}
