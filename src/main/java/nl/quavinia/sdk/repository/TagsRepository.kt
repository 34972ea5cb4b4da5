/*
 * Wraps the tag server functions on the shared BasedRepository: delete by id, list, query one tag,
 * and set a tag. List and query each have a Flow form from observeFunction and a one-shot suspend
 * form from getFunction. Each pair shares its function name, payload type and response class.
 * Delete and set go through function and return Result or Id.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListTagsPayload
import nl.quavinia.sdk.model.ListTagsResponse
import nl.quavinia.sdk.model.QueryTagPayload
import nl.quavinia.sdk.model.QueryTagResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetTagPayload

class TagsRepository(
    private val basedRepository: BasedRepository,
) {
    suspend fun delete(
        id: String,
    ): Result {
        return basedRepository.function(
            name = "delete",
            payload = Id(id),
            deserializer = Result::class
        )
    }

    /**
     * Returns without suspending; the Flow is whatever observeFunction gives for "list-tags".
     */
    fun listTags(payload: ListTagsPayload): Flow<ListTagsResponse> {
        return basedRepository.observeFunction(
            name = "list-tags",
            payload = payload,
            deserializer = ListTagsResponse::class
        )
    }

    suspend fun listTagsOnce(payload: ListTagsPayload): ListTagsResponse {
        return basedRepository.getFunction(
            name = "list-tags",
            payload = payload,
            deserializer = ListTagsResponse::class
        )
    }

    /**
     * Pairs with queryTagOnce; the name "query-tag" must stay the same in both.
     */
    fun queryTag(payload: QueryTagPayload): Flow<QueryTagResponse> {
        return basedRepository.observeFunction(
            name = "query-tag",
            payload = payload,
            deserializer = QueryTagResponse::class
        )
    }

    suspend fun queryTagOnce(payload: QueryTagPayload): QueryTagResponse {
        return basedRepository.getFunction(
            name = "query-tag",
            payload = payload,
            deserializer = QueryTagResponse::class
        )
    }

    suspend fun setTag(
        payload: SetTagPayload,
    ): Id {
        return basedRepository.function(
            name = "set-tag",
            payload = payload,
            deserializer = Id::class
        )
    }

}
