/*
 * Forwards a request to recreate the Based for a given environment straight to the shared SDK.
 */
package nl.quavinia.data.services

import nl.quavinia.sdk.QuaviniaEnvironment
import nl.quavinia.sdk.QuaviniaSdk

class BasedManager(private val quaviniaSdk: QuaviniaSdk) {

  fun recreateBased(environment: QuaviniaEnvironment) {
    quaviniaSdk.recreateBased(environment)
  }
}
