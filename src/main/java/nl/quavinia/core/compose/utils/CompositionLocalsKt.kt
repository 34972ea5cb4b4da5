/*
 * Exposes a composition local for portrait orientation that reads true wherever no provider
 * supplies a value.
 */
package nl.quavinia.core.compose.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public val LocalIsPortraitOrientation: ProvidableCompositionLocal<Boolean> =
    compositionLocalOf(defaultFactory = {
        true
    })
