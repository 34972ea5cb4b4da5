/*
 * Reacts to every emitted component index, including null, by stopping the media service's
 * listening, setting up the physical buttons again and listening for the camera again.
 */
package nl.quavinia.dji.ui.flight

import dji.sdk.keyvalue.value.common.ComponentIndexType
import kotlinx.coroutines.flow.FlowCollector

internal class ComponentIndexCollector(private val viewModel: Dji5ViewModel) : FlowCollector<ComponentIndexType?> {
    override suspend fun emit(value: ComponentIndexType?) {
        viewModel.djiMediaService.stopListen()
        viewModel.djiMediaService.setupPhysicalButtons()
        viewModel.djiMediaService.listenForCamera()
    }
}
