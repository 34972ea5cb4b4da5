/*
 * Queries one team by id through the SDK, converts the result into the app's team model, and hands
 * both steps to a call helper that returns a Response.
 */
package nl.quavinia.data.services.team

import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.transformers.team.TeamTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.QueryTeamPayload

class TeamService(
    private val quaviniaSdk: QuaviniaSdk,
    private val sdkCallHelper: SdkCallHelper,
    private val teamTransformer: TeamTransformer
) {
    suspend fun getId(id: String): Response<QuaviniaTeam> {
        return sdkCallHelper.safeSdkResponse {
            // The conversion sits inside the helper's block with the query, so the helper's
            // Response covers both.
            teamTransformer.toResponseModel(
                quaviniaSdk.teams.queryTeamOnce(
                    QueryTeamPayload(id)
                )
            )
        }
    }
}
