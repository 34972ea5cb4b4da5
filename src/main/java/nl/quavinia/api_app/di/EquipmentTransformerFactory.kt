/*
 * Hands Koin a new EquipmentTransformer per invocation, with no dependencies looked up and no
 * parameters read from the holder.
 */
package nl.quavinia.api_app.di

import nl.quavinia.data.transformers.library.equipment.EquipmentTransformer

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EquipmentTransformerFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return EquipmentTransformer()
	}
}
