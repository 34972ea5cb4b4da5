/*
 * Builds a TemplateMapper from scope-resolved logbook dependencies: an ExecutedChecklistMapper
 * plus the drone, equipment and battery transformers.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.battery.BatteryTransformer
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistMapper
import nl.quavinia.data.transformers.library.drone.DroneTransformer
import nl.quavinia.data.transformers.library.equipment.EquipmentTransformer
import nl.quavinia.data.transformers.logbook.TemplateMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TemplateMapperFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Arguments are positional, and ExecutedChecklistMapper is looked up for both the first
		// and the fifth parameter.
		return TemplateMapper(
			scope.get<ExecutedChecklistMapper>(),
			scope.get<DroneTransformer>(),
			scope.get<EquipmentTransformer>(),
			scope.get<BatteryTransformer>(),
			scope.get<ExecutedChecklistMapper>()
		)
	}
}
