/*
 * Holds the currently selected workspace owner, which is either a user state or a team, in
 * LiveData and answers questions about it. setOwner is the only writer: it sets the owner id as an
 * analytics global property, stores it in the workspace preferences and posts the owner to the
 * LiveData. Because postValue hands the value to the main thread later, getOwner, hasOwner and the
 * is-checks can still return the previous owner right after setOwner.
 */
package nl.quavinia.data.services.workspace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.analytics.AnalyticsSuperProperty
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.models.team.QuaviniaTeamMember
import nl.quavinia.data.models.user.QuaviniaUserState
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.WorkspacePrefsKeys

class OwnerService constructor(
    private val quaviNiaSharedPrefs: QuaviNiaSharedPrefs,
    private val analyticsProvider: AnalyticsProviderBase
) {

    private val _owner: MutableLiveData<Owner?> = MutableLiveData(null)
    private val owner: LiveData<Owner?> = _owner

    val ownerLiveData: LiveData<Owner?>
        get() = owner

    fun hasOwner() = owner.value != null

    fun isUser(owner: Owner?): Boolean {
        return owner != null && owner is QuaviniaUserState
    }

    fun isUser() = owner.value != null && owner.value is QuaviniaUserState

    fun isTeam() = owner.value != null && owner.value is QuaviniaTeam

    fun isTeam(owner: Owner?): Boolean {
        return owner != null && owner is QuaviniaTeam
    }

    fun getOwner() = owner.value

    /**
     * A user owner yields its own id. A team yields the id of the member whose profile id equals
     * currentUserId, or null if none matches. Any other owner type, or no owner, yields null.
     */
    fun getUserMemberId(currentUserId: String?): String? {
        return when {
            isUser() -> owner.value?.id
            isTeam() -> {
                val team = owner.value as QuaviniaTeam
                return team.members.find { it.profile?.id == currentUserId }?.id
            }
            else -> null
        }
    }

    /**
     * Unlike getUserMemberId, this matches on the member's userId rather than the profile id. It
     * returns null for a user owner, for no owner, or when no member matches.
     */
    fun getUserMember(currentUserId: String?): QuaviniaTeamMember? {
        if (isUser()) return null
        return (owner.value as? QuaviniaTeam)?.members?.find { it.userId == currentUserId }
    }

    fun setOwner(newOwner: Owner?) {
        // The analytics property is only set when the new id is non-null, so clearing the owner
        // leaves it untouched.
        newOwner?.id?.let { analyticsProvider.setGlobalProperty(AnalyticsSuperProperty.Workspace.toSuperProperty(it)) }

        // A null owner stores a null id under SelectedWorkspace.
        quaviNiaSharedPrefs.setValue(
            QuaviNiaPreferenceFile.WORKSPACE_MODULE_PREFS,
            WorkspacePrefsKeys.SelectedWorkspace,
            newOwner?.id
        )
        _owner.postValue(newOwner)
    }
}
