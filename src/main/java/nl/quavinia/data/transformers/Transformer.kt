/*
 * Defines a generic mapping from source entities to app models and from models to DTOs.
 * Implementers supply only toModel and toDto, and the default helpers build list mapping and
 * Response wrapping on top of them.
 */
package nl.quavinia.data.transformers

import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode

interface Transformer<Entity, Model, Dto> {
    fun toModel(entity: Entity): Model
    fun toDto(model: Model): Dto

    @Deprecated("not needed in based atm")
    fun toDto(models: List<Model>): List<Dto> = models.map(::toDto)

    fun toModels(entities: List<Entity>): List<Model> = entities.map(::toModel)

    /**
     * On SUCCESS, null data maps to an empty model list. Any other code copies the error code and
     * error and drops the data.
     */
    fun toResponse(entityResponse: Response<List<Entity>>): Response<List<Model>> {
        return when (entityResponse.responseCode) {
            ResponseCode.SUCCESS -> Response(toModels(entityResponse.data ?: emptyList()))
            else -> Response(
                errorCode = entityResponse.responseCode,
                error = entityResponse.error
            )
        }
    }

    /**
     * A null entity becomes a NOT_FOUND response instead of a model.
     */
    fun toResponseModel(entity: Entity?): Response<Model> = entity?.let {
        Response(toModel(it))
    } ?: Response(ResponseCode.NOT_FOUND)


    fun toResponseModel(entityResponse: Response<Entity>): Response<Model> {
        return when (entityResponse.responseCode) {
            // A SUCCESS response must carry data, because `!!` throws on null.
            ResponseCode.SUCCESS -> Response(toModel(entityResponse.data!!))
            else -> Response(
                errorCode = entityResponse.responseCode,
                error = entityResponse.error
            )
        }
    }

    fun toResponseModels(entities: List<Entity>) =
        Response(toModels(entities))
}
