/*
 * Converts a user query response into a QuaviniaProfile. The DTO type is the profile itself, so
 * toDto hands the model back unchanged.
 */
package nl.quavinia.data.transformers.user

import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryUserResponse

class UserProfileMapper : Transformer<QueryUserResponse, QuaviniaProfile, QuaviniaProfile> {
    override fun toResponseModel(response: Response<QueryUserResponse>): Response<QuaviniaProfile> {
        return super.toResponseModel(response)
    }

    override fun toModel(entity: QueryUserResponse): QuaviniaProfile {
        // The arguments are positional, so their order must match the QuaviniaProfile constructor.
        // Missing names become empty strings, while the avatar may stay null.
        return QuaviniaProfile(
            entity.id,
            entity.firstName ?: "",
            entity.lastName ?: "",
            entity.avatar?.src,
            entity.email
        )
    }

    override fun toDto(model: QuaviniaProfile): QuaviniaProfile = model

    @Deprecated(message = "not needed in based atm")
    override fun toDto(list: List<QuaviniaProfile>): List<QuaviniaProfile> {
        return super.toDto(list)
    }
}
