/*
 * Extends the base user with roles, organizations, an analytics flag and the login method.
 */
package nl.quavinia.data.models.user

import nl.quavinia.sdk.model.LoginMethod

class QuaviniaUserState: QuaviniaUser() {
    var isAnalyticsEnabled: Boolean? = null
    var roles: List<QuaviniaRole> = emptyList()
    var organizations: List<QuaviniaUserOrganization> = emptyList()
    var loginMethod: LoginMethod = LoginMethod.Based

    /**
     * Appends only roles and organizations to the parent's text; the analytics flag and login
     * method do not appear.
     */
    override fun toString(): String {
        val builder = StringBuilder(super.toString())
        builder.append("User roles: ").append(roles).append("\n")
        builder.append("User organizations: ").append(organizations).append("\n")
        return builder.toString()
    }
}
