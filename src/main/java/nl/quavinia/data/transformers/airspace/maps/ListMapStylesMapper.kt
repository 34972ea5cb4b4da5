package nl.quavinia.data.transformers.airspace.maps

import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.ListMapStyleResponse

class ListMapStylesMapper : Transformer<ListMapStyleResponse, List<MapStyle>, Unit> {

    override fun toModel(entity: ListMapStyleResponse): List<MapStyle> {
        return entity.themes.map {
            // QuaviniaMapTheme.valueOf throws if the SDK theme name has no QuaviniaMapTheme constant
            // of the same name; toggles and the style JSON stay empty.
            MapStyle(
                name = it.name,
                previewUrl = it.previewSrc,
                mapTheme = QuaviniaMapTheme.valueOf(it.theme.name),
                toggles = emptyList(),
                mapThemeJson = "",
            )
        }
    }


    override fun toDto(model: List<MapStyle>) {}
}
