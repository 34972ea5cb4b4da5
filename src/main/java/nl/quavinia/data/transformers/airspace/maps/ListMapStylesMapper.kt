package nl.quavinia.data.transformers.airspace.maps

import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.ListMapStyleResponse

class ListMapStylesMapper : Transformer<List<MapStyle>, Unit, ListMapStyleResponse> {

    override fun toModel(entity: ListMapStyleResponse): List<MapStyle> {
        return entity.themes.map {
            // QuaviniaMapTheme.valueOf throws if the SDK theme name has no QuaviniaMapTheme constant
            // of the same name; toggles and style stay empty.
            MapStyle(
                name = it.name,
                previewSrc = it.previewSrc,
                mapTheme = QuaviniaMapTheme.valueOf(it.theme.name),
                toggles = emptyList(),
                style = "",
            )
        }
    }


    override fun toDto(model: List<MapStyle>) {}
}
