/*
 * Builds an IncidentFollowUpMapper from a MediaMapper and a DocumentMapper resolved in the given
 * scope; parameters are ignored, and a missing registration makes resolution fail.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.core.MediaMapper
import nl.quavinia.data.transformers.logbook.DocumentMapper
import nl.quavinia.data.transformers.missions.follow_up.IncidentFollowUpMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val IncidentFollowUpMapperFactory: (Scope, ParametersHolder) -> IncidentFollowUpMapper = { scope, _ ->
    IncidentFollowUpMapper(
        scope.get<MediaMapper>(),
        scope.get<DocumentMapper>()
    )
}
