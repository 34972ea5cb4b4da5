/*
 * Holds an organization's internal approval, overruling approval and confidentiality switches, all
 * off by default.
 */
package nl.quavinia.data.models.organization

data class QuaviniaOrganizationSettings(
    var internalApprovalEnabled: Boolean = false,
    var overrulingApprovalEnabled: Boolean = false,
    var confidentialEnabled: Boolean = false
)
