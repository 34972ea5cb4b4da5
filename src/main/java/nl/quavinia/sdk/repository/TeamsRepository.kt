/*
 * Wraps the team operations as calls through a shared BasedRepository, each pairing a remote
 * function name with a payload and the class the reply is decoded into. Reads come in two forms
 * over the same name and payload: a Flow from observeFunction and a single suspended reply from
 * getFunction. Writes go through function. setTeam is the only method with a second step,
 * uploading an avatar file before the write and feeding that file's id into the payload.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.ChangeAssetTeamAssignmentPayload
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListAssignedTeamsPayload
import nl.quavinia.sdk.model.ListAssignedTeamsResponse
import nl.quavinia.sdk.model.ListTeamsPayload
import nl.quavinia.sdk.model.ListTeamsResponse
import nl.quavinia.sdk.model.QueryTeamPayload
import nl.quavinia.sdk.model.QueryTeamResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetTeamPayload

/**
 * Repository for Teams-related operations.
 */
class TeamsRepository(private val basedRepository: BasedRepository) {

    /**
     * Wraps the plain id string in an Id payload for the function named just "delete", which has
     * no team-specific part; the other repositories here send the identical call.
     */
    suspend fun delete(id: String): Result {
        return basedRepository.function(
            "delete",
            Id(id = id),
            Result::class
        )
    }

    /**
     * Returns the Id decoded from the reply, not a Result as delete does.
     */
    suspend fun changeAssetTeamAssignment(payload: ChangeAssetTeamAssignmentPayload): Id {
        return basedRepository.function(
            "change-asset-team-assignment",
            payload,
            Id::class
        )
    }

    /**
     * Shares its function name, payload type and response class with listAssignedTeamsOnce; only
     * the BasedRepository entry point differs, so a rename has to be made in both.
     */
    fun listAssignedTeams(payload: ListAssignedTeamsPayload): Flow<ListAssignedTeamsResponse> {
        return basedRepository.observeFunction(
            "list-assigned-teams",
            payload,
            ListAssignedTeamsResponse::class
        )
    }

    suspend fun listAssignedTeamsOnce(payload: ListAssignedTeamsPayload): ListAssignedTeamsResponse {
        return basedRepository.getFunction(
            "list-assigned-teams",
            payload,
            ListAssignedTeamsResponse::class
        )
    }

    /**
     * Paired with listTeamsOnce under the same "list-teams" name; the Flow variant goes through
     * observeFunction, the Once variant through getFunction.
     */
    fun listTeams(payload: ListTeamsPayload): Flow<ListTeamsResponse> {
        return basedRepository.observeFunction(
            "list-teams",
            payload,
            ListTeamsResponse::class
        )
    }

    suspend fun listTeamsOnce(payload: ListTeamsPayload): ListTeamsResponse {
        return basedRepository.getFunction(
            "list-teams",
            payload,
            ListTeamsResponse::class
        )
    }

    fun queryTeam(payload: QueryTeamPayload): Flow<QueryTeamResponse> {
        return basedRepository.observeFunction(
            "query-team",
            payload,
            QueryTeamResponse::class
        )
    }

    suspend fun queryTeamOnce(payload: QueryTeamPayload): QueryTeamResponse {
        return basedRepository.getFunction(
            "query-team",
            payload,
            QueryTeamResponse::class
        )
    }

    /**
     * Uploads the `avatar` file first, if given, and puts the resulting file id
     * into the payload's `avatar` before calling set-team.
     */
    suspend fun setTeam(
        payload: SetTeamPayload,
        avatar: FileUploadOptions? = null
    ): Id {
        // The id is written into the caller's own payload object, so payload.avatar stays changed
        // after the call. With no avatar the field keeps whatever the caller set. If the upload or
        // the Gson parse throws, set-team is never called.
        if (avatar != null) {
            payload.avatar = basedRepository.gson
                .fromJson(basedRepository.createFile(avatar), FileEntity::class.java)
                .id
        }
        // Runs only after any upload has finished, since createFile is awaited inside this suspend
        // function.
        return basedRepository.function(
            "set-team",
            payload,
            Id::class
        )
    }
}
