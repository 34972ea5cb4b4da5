/*
 * Maps the user account and authentication functions onto BasedRepository. Queries such as
 * list-users, query-user, query-userByEmail, query-userStats and query-userState come as pairs of
 * an observed call and a suspend Once call, and each write or auth step is a suspend call through
 * function. setUser is the one method that does more than forward. When an avatar is given, it
 * first uploads the file via createFile, decodes the returned JSON with the repository's Gson into
 * a FileEntity, writes that id onto the payload and only then calls set-user. No state is kept
 * beyond the injected BasedRepository.
 */
package nl.quavinia.sdk.repository

import com.torvatec.based.model.FileUploadOptions
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.ChangeUserEmailPayload
import nl.quavinia.sdk.model.ChangeUserPasswordPayload
import nl.quavinia.sdk.model.ConfirmUserPayload
import nl.quavinia.sdk.model.DeleteUserPayload
import nl.quavinia.sdk.model.DeleteUserResponse
import nl.quavinia.sdk.model.FileEntity
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListUsersPayload
import nl.quavinia.sdk.model.ListUsersResponse
import nl.quavinia.sdk.model.LoginPayload
import nl.quavinia.sdk.model.LoginResponse
import nl.quavinia.sdk.model.QueryUserByEmailPayload
import nl.quavinia.sdk.model.QueryUserByIdResponse
import nl.quavinia.sdk.model.QueryUserPayload
import nl.quavinia.sdk.model.QueryUserResponse
import nl.quavinia.sdk.model.QueryUserStatePayload
import nl.quavinia.sdk.model.QueryUserStateResponse
import nl.quavinia.sdk.model.QueryUserStatsPayload
import nl.quavinia.sdk.model.RegisterUserRequest
import nl.quavinia.sdk.model.RenewTokenRequest
import nl.quavinia.sdk.model.RequestPasswordChangePayload
import nl.quavinia.sdk.model.ResendUserConfirmationRequest
import nl.quavinia.sdk.model.ResolvePasswordChangePayload
import nl.quavinia.sdk.model.ResolvePasswordChangeResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetUserPayload
import nl.quavinia.sdk.model.Stats

@Suppress("MemberVisibilityCanBePrivate")
class UsersRepository(private val basedRepository: BasedRepository) {

    suspend fun delete(id: String) =
        basedRepository.function("delete", payload = Id(id), Result::class)

    suspend fun changeUserEmail(payload: ChangeUserEmailPayload) =
        basedRepository.function("change-userEmail", payload = payload, Result::class)

    suspend fun changeUserPassword(payload: ChangeUserPasswordPayload) =
        basedRepository.function("change-userPassword", payload = payload, Result::class)

    suspend fun confirmUser(payload: ConfirmUserPayload) =
        basedRepository.function("confirm-user", payload = payload, Result::class)

    /**
     * Distinct from delete above: this sends delete-user with its own payload and decodes a
     * DeleteUserResponse rather than a Result.
     */
    suspend fun deleteUser(payload: DeleteUserPayload) =
        basedRepository.function("delete-user", payload = payload, DeleteUserResponse::class)

    fun listUsers(payload: ListUsersPayload) = basedRepository.observeFunction(
        "list-users",
        payload,
        ListUsersResponse::class,
    )

    suspend fun listUsersOnce(payload: ListUsersPayload) =
        basedRepository.getFunction("list-users", payload, ListUsersResponse::class)

    /**
     * Login here and renewUserToken both decode into LoginResponse, so a change to that class
     * affects both flows.
     */
    suspend fun loginUser(payload: LoginPayload) =
        basedRepository.function("login-user", payload = payload, LoginResponse::class)

    fun queryUser(payload: QueryUserPayload) = basedRepository.observeFunction(
        "query-user",
        payload,
        QueryUserResponse::class,
    )

    suspend fun queryUserOnce(payload: QueryUserPayload) =
        basedRepository.getFunction("query-user", payload, QueryUserResponse::class)

    /**
     * Decodes into QueryUserByIdResponse, the same class named for a lookup by id, rather than a
     * type named after email.
     */
    fun queryUserByEmail(payload: QueryUserByEmailPayload) = basedRepository.observeFunction(
        "query-userByEmail",
        payload,
        QueryUserByIdResponse::class,
    )

    suspend fun queryUserByEmailOnce(payload: QueryUserByEmailPayload) =
        basedRepository.getFunction("query-userByEmail", payload, QueryUserByIdResponse::class)

    fun queryUserStats(payload: QueryUserStatsPayload) = basedRepository.observeFunction(
        "query-userStats",
        payload,
        Stats::class,
    )

    suspend fun queryUserStatsOnce(payload: QueryUserStatsPayload) =
        basedRepository.getFunction("query-userStats", payload, Stats::class)

    /**
     * The reply is decoded as a plain String instead of a model class.
     */
    suspend fun registerUser(payload: RegisterUserRequest) =
        basedRepository.function("register-user", payload = payload, String::class)

    suspend fun renewUserToken(payload: RenewTokenRequest) =
        basedRepository.function("renew-userToken", payload = payload, LoginResponse::class)

    suspend fun requestPasswordChange(payload: RequestPasswordChangePayload) =
        basedRepository.function("request-passwordChange", payload = payload, Result::class)

    suspend fun resendUserConfirmation(payload: ResendUserConfirmationRequest) =
        basedRepository.function("resend-userConfirmation", payload = payload, Result::class)

    suspend fun resolvePasswordChange(payload: ResolvePasswordChangePayload) =
        basedRepository.function(
            "resolve-passwordChange",
            payload = payload,
            ResolvePasswordChangeResponse::class,
        )

    /**
     * Declares its return type as Id explicitly, while the other methods infer theirs from
     * BasedRepository.
     */
    suspend fun setUser(payload: SetUserPayload, avatar: FileUploadOptions? = null): Id {
        // With no avatar the payload goes out untouched, so any avatar value already set on it is
        // kept.
        if (avatar != null) {
            // Upload the avatar first and store the id of the created file on the payload
            val avatarFileEntity = basedRepository.gson.fromJson(
                basedRepository.createFile(avatar),
                FileEntity::class.java,
            )
            // This assignment changes the caller's payload object, so after the call it still
            // carries the new file id. If createFile or the decoding throws, the exception leaves
            // setUser before set-user is sent.
            payload.avatar = avatarFileEntity.id
        }
        // The set-user request runs only after the upload call above has returned, so the uploaded
        // file id is already on the payload when it is sent.
        return basedRepository.function("set-user", payload, Id::class)
    }

    fun queryUserState(payload: QueryUserStatePayload) = basedRepository.observeFunction(
        "query-userState",
        payload,
        QueryUserStateResponse::class,
    )

    suspend fun queryUserStateOnce(payload: QueryUserStatePayload) =
        basedRepository.getFunction("query-userState", payload, QueryUserStateResponse::class)
}
