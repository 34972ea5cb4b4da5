/*
 * Navigates by turning a URL string into a deep-link request, so the navigation graph's deep-link
 * patterns pick the destination.
 */
package nl.quavinia.core.extensions

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest

fun NavController.navigateWithDeeplink(url: String) {
    val uri = Uri.parse(url)
    this.navigate(
        NavDeepLinkRequest
            .Builder
            .fromUri(uri)
            .build()
    )
}
