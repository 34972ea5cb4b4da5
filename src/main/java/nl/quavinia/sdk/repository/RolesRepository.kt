/*
 * Wraps the role server functions on the shared BasedRepository. Delete by id returns Result.
 * Roles can be listed as a Flow from observeFunction or once from getFunction, both using
 * "list-roles".
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListRolesPayload
import nl.quavinia.sdk.model.ListRolesResponse
import nl.quavinia.sdk.model.Result

class RolesRepository(
    private val basedRepository: BasedRepository,
) {
    /**
     * The raw id string is wrapped in Id before it is sent.
     */
    suspend fun delete(
        id: String,
    ): Result {
        return basedRepository.function(
            name = "delete",
            payload = Id(id),
            deserializer = Result::class
        )
    }

    fun listRoles(payload: ListRolesPayload): Flow<ListRolesResponse> {
        return basedRepository.observeFunction(
            name = "list-roles",
            payload = payload,
            deserializer = ListRolesResponse::class
        )
    }

    suspend fun listRolesOnce(payload: ListRolesPayload): ListRolesResponse {
        return basedRepository.getFunction(
            name = "list-roles",
            payload = payload,
            deserializer = ListRolesResponse::class
        )
    }

}
