/*
 * Builds an IncidentMapper from four types looked up in the given scope and passed in constructor
 * order: MediaMapper, IncidentFollowUpMapper, UserProfileMapper, DocumentMapper. Parameters are
 * ignored, and any missing registration makes resolution fail.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.core.MediaMapper
import nl.quavinia.data.transformers.logbook.DocumentMapper
import nl.quavinia.data.transformers.missions.IncidentMapper
import nl.quavinia.data.transformers.missions.follow_up.IncidentFollowUpMapper
import nl.quavinia.data.transformers.user.UserProfileMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val IncidentMapperFactory: (Scope, ParametersHolder) -> IncidentMapper = { scope, _ ->
    IncidentMapper(
        scope.get<MediaMapper>(),
        scope.get<IncidentFollowUpMapper>(),
        scope.get<UserProfileMapper>(),
        scope.get<DocumentMapper>()
    )
}
