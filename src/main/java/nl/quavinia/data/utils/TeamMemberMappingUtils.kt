/*
 * Turns two SDK response shapes, profile summaries and user query results, into team members: each
 * overload builds the member from the response id and then attaches a profile that carries the
 * same id, both names and the avatar source.
 */
package nl.quavinia.data.utils

import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.models.user.QuaviniaProfile
import nl.quavinia.sdk.model.ProfileSummaryResponse
import nl.quavinia.sdk.model.QueryUserResponse

internal class TeamMemberMappingUtils {
    companion object {
        /**
         * A null input gives null. Missing names become empty strings, and a missing avatar leaves
         * the avatar path null.
         */
        fun transformProfileToTeamMember(profile: ProfileSummaryResponse?): QuaviniaTeamMember? =
            profile?.let {
                QuaviniaTeamMember(it.id).apply {
                    this.profile = QuaviniaProfile(
                        it.id, it.firstName.orEmpty(), it.lastName.orEmpty(), it.avatar?.src
                    )
                }
            }

        /**
         * Mirrors the summary overload field for field for a user query result, with the same null
         * and empty-name handling.
         */
        fun transformProfileToTeamMember(profile: QueryUserResponse?): QuaviniaTeamMember? =
            profile?.let {
                QuaviniaTeamMember(it.id).apply {
                    this.profile = QuaviniaProfile(
                        it.id, it.firstName.orEmpty(), it.lastName.orEmpty(), it.avatar?.src
                    )
                }
            }
    }
}
