/*
 * Builds a ChecklistRepository for Koin by taking the SDK, a ChecklistMapper, an
 * ExecutedChecklistMapper and the SDK call helper from the scope and passing them to its
 * constructor.
 */
package nl.quavinia.api_app.di

import kotlin.jvm.functions.Function2

import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.transformers.library.checklist.ChecklistMapper
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChecklistRepositoryFactory :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): ChecklistRepository {
        // In Koin, scope.get throws if the scope has no definition for the requested type, so a
        // missing mapper or helper stops construction here.
        val sdk = scope.get<QuaviniaSdk>()
        val checklistMapper = scope.get<ChecklistMapper>()
        val executedChecklistMapper = scope.get<ExecutedChecklistMapper>()
        val sdkCallHelper = scope.get<SdkCallHelper>()
        // Named arguments bind each mapper to its own parameter, so the two mappers cannot be
        // swapped by position.
        return ChecklistRepository(
            quaviniaSdk = sdk,
            mapper = checklistMapper,
            executedMapper = executedChecklistMapper,
            sdkCallHelper = sdkCallHelper
        )
    }
}
