/*
 * Turns a workspace id or an MSDK version into a key-value pair under the super-property names,
 * ready to pass to a provider's setGlobalProperty.
 */
package nl.quavinia.data.analytics

import nl.quavinia.data.models.api.MSDKVersion

sealed interface AnalyticsSuperProperty {
    object Workspace : AnalyticsSuperProperty {
        fun toSuperProperty(workspaceId: String) =
            AnalyticsConstants.SuperPropertyNames.WORKSPACE_CHANGED to workspaceId
    }

    object MSDKVersionProperty : AnalyticsSuperProperty {
        fun toSuperProperty(version: MSDKVersion) =
            AnalyticsConstants.SuperPropertyNames.MSDK_VERSION to version.name
    }
}
