/*
 * Constructs a new EquipmentSummaryTransformer on every call, ignoring both the Koin scope and the
 * parameters.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.equipment.EquipmentSummaryTransformer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val EquipmentSummaryTransformerFactory: (Scope, ParametersHolder) -> EquipmentSummaryTransformer = { _, _ ->
    EquipmentSummaryTransformer()
}
