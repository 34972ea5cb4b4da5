/*
 * Turns an id into a stream of flight command responses from the SDK's command service, with no
 * mapping or error handling here.
 */
package nl.quavinia.data.services.live

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.QueryFlightCommandRequest
import nl.quavinia.sdk.model.QueryFlightCommandResponse

class RCSubscriber(private val quaviniaSdk: QuaviniaSdk) {

    fun subscribe(id: String): Flow<QueryFlightCommandResponse> {
        return quaviniaSdk.commands.queryFlightCommand(QueryFlightCommandRequest(id))
    }
}
