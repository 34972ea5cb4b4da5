/*
 * Converts between the app's MapStyle and the SDK's map style types. toDto builds a
 * GetMapStylePayload from the chosen style's id and theme. toModel builds a MapStyle from a style
 * response, taking its toggles and style JSON.
 */
package nl.quavinia.data.transformers.airspace.maps

import java.util.Locale
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.GetMapStylePayload
import nl.quavinia.sdk.model.GetMapStyleResponse
import nl.quavinia.sdk.model.MapTheme

class MapStyleMapper : Transformer<GetMapStyleResponse, MapStyle, GetMapStylePayload> {

    override fun toDto(model: MapStyle): GetMapStylePayload {
        // valueOf matches by constant name, so every QuaviniaMapTheme needs a MapTheme of the same
        // name, or this throws.
        val mapTheme = MapTheme.valueOf(model.mapTheme.name)
        // With no id, the theme name is lowercased, so a theme Satellite gives "satellite";
        // Locale.ROOT keeps the result the same on every device locale.
        val id = model.id ?: mapTheme.name.lowercase(Locale.ROOT)
        return GetMapStylePayload(id, mapTheme)
    }

    override fun toModel(entity: GetMapStyleResponse): MapStyle {
        // Theme is always satellite
        val mapTheme = QuaviniaMapTheme.Satellite

        // Create toggles
        val toggles = entity.toggles.map {
            LayerToggle(
                id = it.id,
                name = it.name,
                layerIds = it.layers
            )
        }

        // Name and preview are not carried by the response, so they stay empty here.
        return MapStyle(
            name = "",
            toggles = toggles,
            mapTheme = mapTheme,
            previewUrl = "",
            mapThemeJson = entity.style
        )
    }
}
