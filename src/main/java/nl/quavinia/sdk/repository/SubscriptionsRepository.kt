/*
 * Wraps the subscription server functions on the shared BasedRepository. Delete and cancel both
 * take an id and return Result. Listing and the Stripe subscription query each come as a Flow from
 * observeFunction and as a one-shot call from getFunction, with each pair sharing one function
 * name. Setup returns a SetupSubscriptionResponse rather than an Id. Every method only forwards a
 * payload and deserializes the reply, with no local state.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListSubscriptionsPayload
import nl.quavinia.sdk.model.ListSubscriptionsResponse
import nl.quavinia.sdk.model.QueryStripeSubscriptionPayload
import nl.quavinia.sdk.model.QueryStripeSubscriptionResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetupSubscriptionPayload
import nl.quavinia.sdk.model.SetupSubscriptionResponse

class SubscriptionsRepository(
    private val basedRepository: BasedRepository,
) {
    suspend fun delete(
        id: String,
    ): Result {
        return basedRepository.function(
            name = "delete",
            payload = Id(id),
            deserializer = Result::class
        )
    }

    /**
     * Unlike delete, which builds an Id from a string, this takes an Id directly and sends it
     * unchanged to "cancel-subscription".
     */
    suspend fun cancelSubscription(
        payload: Id,
    ): Result {
        return basedRepository.function(
            name = "cancel-subscription",
            payload = payload,
            deserializer = Result::class
        )
    }

    fun listSubscriptions(payload: ListSubscriptionsPayload): Flow<ListSubscriptionsResponse> {
        return basedRepository.observeFunction(
            name = "list-subscriptions",
            payload = payload,
            deserializer = ListSubscriptionsResponse::class
        )
    }

    suspend fun listSubscriptionsOnce(payload: ListSubscriptionsPayload): ListSubscriptionsResponse {
        return basedRepository.getFunction(
            name = "list-subscriptions",
            payload = payload,
            deserializer = ListSubscriptionsResponse::class
        )
    }

    /**
     * Flow form of the Stripe query. queryStripeSubscriptionOnce sends the same payload type to
     * the same name for a single reply.
     */
    fun queryStripeSubscription(payload: QueryStripeSubscriptionPayload): Flow<QueryStripeSubscriptionResponse> {
        return basedRepository.observeFunction(
            name = "query-stripeSubscription",
            payload = payload,
            deserializer = QueryStripeSubscriptionResponse::class
        )
    }

    suspend fun queryStripeSubscriptionOnce(payload: QueryStripeSubscriptionPayload): QueryStripeSubscriptionResponse {
        return basedRepository.getFunction(
            name = "query-stripeSubscription",
            payload = payload,
            deserializer = QueryStripeSubscriptionResponse::class
        )
    }

    /**
     * The only create-style call in these files whose reply has its own response class instead of
     * Id.
     */
    suspend fun setupSubscription(
        payload: SetupSubscriptionPayload,
    ): SetupSubscriptionResponse {
        return basedRepository.function(
            name = "setup-subscription",
            payload = payload,
            deserializer = SetupSubscriptionResponse::class
        )
    }

}
