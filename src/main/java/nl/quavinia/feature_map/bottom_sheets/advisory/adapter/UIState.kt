/*
 * Holds the advisory to display, which defaults to null.
 */
package nl.quavinia.feature_map.bottom_sheets.advisory.adapter

import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory

data class UIState(
    val advisory: QuaviniaAdvisory? = null
)
