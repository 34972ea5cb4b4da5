/*
 * Wraps the SDK's flight-template calls for the logbook, converting SDK entities to QuaviniaFlight
 * models through TemplateMapper and wrapping results in Response. Listing is exposed as a Flow,
 * while single reads and writes are suspend calls routed through SdkCallHelper.safeSdk.
 */
package nl.quavinia.data.services.logbook

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.transformers.logbook.TemplateMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ListFlightTemplatesFilter
import nl.quavinia.sdk.model.ListFlightTemplatesPayload
import nl.quavinia.sdk.model.Orders
import nl.quavinia.sdk.model.QueryFlightTemplatePayload
import nl.quavinia.sdk.model.SortingOrder
import timber.log.Timber

class TemplatesRepository(
    private val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper,
    internal val templateMapper: TemplateMapper
) {
    /**
     * Each emission from the SDK becomes one Response holding the mapped templates, sorted by
     * takeOffTime with the newest first and capped at limit items. Each requested flight type is
     * converted to its DTO form for the filter.
     */
    fun subscribeToTemplates(
        ownerId: String,
        typeList: List<QuaviniaFlightType> = listOf(),
        limit: Int = 25
    ): Flow<Response<List<QuaviniaFlight>>> =
        quaviniaSdk.flightTemplates.listFlightTemplate(
            ListFlightTemplatesPayload(
                id = ownerId,
                limit = limit,
                sort = SortingOrder(by = "takeOffTime", order = Orders.Descending),
                filter = ListFlightTemplatesFilter(
                    flightType = typeList.map {
                        it.convertToDto()
                    }
                )
            )
        ).map { Response(data = templateMapper.toModels(it.templates)) }.catch {
            Timber.d("${TemplatesRepository::class.java}:: Failed to fetch templates list flow: ${it.message}")

            // Any upstream error is logged and replaced by a single NOT_FOUND response. Because
            // catch completes the flow after emitting it, no further template updates arrive after
            // a failure.
            emit(Response(ResponseCode.NOT_FOUND))
        }

    /**
     * Queries the template once instead of subscribing, then maps the entity to a model.
     */
    suspend fun getId(id: String): Response<QuaviniaFlight> = sdkCallHelper.safeSdk(initializer = {
        templateMapper.toModel(
            entity = quaviniaSdk.flightTemplates.queryFlightTemplateOnce(
                QueryFlightTemplatePayload(id = id)
            )
        )
    })

    /**
     * Writes ownerId into the mapped DTO's parent before saving and returns the id the SDK gives
     * back.
     */
    suspend fun set(flight: QuaviniaFlight, ownerId: String): Response<String> = sdkCallHelper.safeSdk(initializer = {
        quaviniaSdk.flightTemplates
            .setFlightTemplate(
                payload = templateMapper.toDto(model = flight)
                    .also { it.parent = ownerId }
            )
            .id
    })
}
