package nl.quavinia.data.models.user

import nl.quavinia.sdk.model.LoginMethod

class QuaviniaUserState: QuaviniaUser() {
    /**
     * Null until assigned, which keeps "not set" apart from an explicit true or false.
     */
    var isAnalyticsEnabled: Boolean? = null
    var roles: List<QuaviniaRole> = emptyList()
    var organizations: List<QuaviniaUserOrganization> = emptyList()
    var loginMethod: LoginMethod = LoginMethod.Based

    override fun toString(): String {
        super.toString()
        StringBuilder("User roles: ").append(roles).append("\n")
        StringBuilder("User organizations: ").append(organizations).append("\n")
        return super.toString()
    }
}
