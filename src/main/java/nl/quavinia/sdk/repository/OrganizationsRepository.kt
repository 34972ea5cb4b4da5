/*
 * Wraps the organization server functions on the shared BasedRepository. These cover delete, list,
 * and queries for an organization or one of its members. Each list or query is offered both as a
 * Flow from observeFunction and as a one-shot suspend call from getFunction under the same
 * function name. setOrganization is the only method with more than one step: it may first upload
 * an avatar with createFile, put the resulting file id on the payload, and only then call
 * "set-organization".
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListOrganizationsPayload
import nl.quavinia.sdk.model.ListOrganizationsResponse
import nl.quavinia.sdk.model.QueryOrganizationMemberPayload
import nl.quavinia.sdk.model.QueryOrganizationMemberResponse
import nl.quavinia.sdk.model.QueryOrganizationPayload
import nl.quavinia.sdk.model.QueryOrganizationResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetOrganizationPayload

class OrganizationsRepository(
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

    fun listOrganizations(payload: ListOrganizationsPayload): Flow<ListOrganizationsResponse> {
        return basedRepository.observeFunction(
            name = "list-organizations",
            payload = payload,
            deserializer = ListOrganizationsResponse::class
        )
    }

    suspend fun listOrganizationsOnce(payload: ListOrganizationsPayload): ListOrganizationsResponse {
        return basedRepository.getFunction(
            name = "list-organizations",
            payload = payload,
            deserializer = ListOrganizationsResponse::class
        )
    }

    /**
     * Like the other query pairs here, this Flow form and queryOrganizationMemberOnce share the
     * function name and response class. Renaming one means renaming both.
     */
    fun queryOrganizationMember(payload: QueryOrganizationMemberPayload): Flow<QueryOrganizationMemberResponse> {
        return basedRepository.observeFunction(
            name = "query-organization-member",
            payload = payload,
            deserializer = QueryOrganizationMemberResponse::class
        )
    }

    suspend fun queryOrganizationMemberOnce(payload: QueryOrganizationMemberPayload): QueryOrganizationMemberResponse {
        return basedRepository.getFunction(
            name = "query-organization-member",
            payload = payload,
            deserializer = QueryOrganizationMemberResponse::class
        )
    }

    fun queryOrganization(payload: QueryOrganizationPayload): Flow<QueryOrganizationResponse> {
        return basedRepository.observeFunction(
            name = "query-organization",
            payload = payload,
            deserializer = QueryOrganizationResponse::class
        )
    }

    suspend fun queryOrganizationOnce(payload: QueryOrganizationPayload): QueryOrganizationResponse {
        return basedRepository.getFunction(
            name = "query-organization",
            payload = payload,
            deserializer = QueryOrganizationResponse::class
        )
    }

    /**
     * avatar defaults to null. In that case no upload happens, and payload.avatar keeps whatever
     * the caller set. When an avatar is given, the payload is changed in place, so the caller's
     * object holds the new file id afterwards.
     */
    suspend fun setOrganization(
        payload: SetOrganizationPayload,
        avatar: FileUploadOptions? = null,
    ): Id {
        // Upload the avatar first and store the resulting file id on the payload
        if (avatar != null) {
            // The result of createFile is cast to String and parsed with gson as a FileEntity, so
            // it must be that entity's JSON text; only its id is kept. If the upload, cast or
            // parse throws, "set-organization" is never called.
            payload.avatar = basedRepository.gson.fromJson(basedRepository.createFile(avatar) as String, FileEntity::class.java).id
        }
        return basedRepository.function(
            name = "set-organization",
            payload = payload,
            deserializer = Id::class
        )
    }
}
