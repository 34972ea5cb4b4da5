/*
 * Forwards each non-null string resource id as a UI message event and ignores null values.
 */
package nl.quavinia.dji.ui.flight

import kotlinx.coroutines.flow.FlowCollector

internal class MessageCollector(private val viewModel: Dji5ViewModel) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        value?.let { viewModel._uiEvents.emit(UIEvent.Message(it)) }
    }
}
