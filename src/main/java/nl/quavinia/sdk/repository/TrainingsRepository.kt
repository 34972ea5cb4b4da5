/*
 * Exposes the training-related backend functions as Kotlin calls. Each method forwards to the
 * shared BasedRepository with three things: a fixed function name, the caller's payload and the
 * class the response is decoded into. Most queries come in pairs: a plain method that calls
 * observeFunction and is not suspend, and a suspend method ending in Once that calls getFunction
 * with the same name, payload type and response class. Writes such as delete and set-training go
 * through function instead. No state is kept beyond the injected BasedRepository, so calls can be
 * made in any order.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListTrainingsPayload
import nl.quavinia.sdk.model.ListTrainingsResponse
import nl.quavinia.sdk.model.QueryMyTrainingHistoryOverviewPayload
import nl.quavinia.sdk.model.QueryMyTrainingHistoryOverviewResponse
import nl.quavinia.sdk.model.QueryMyTrainingOverviewPayload
import nl.quavinia.sdk.model.QueryMyTrainingOverviewResponse
import nl.quavinia.sdk.model.QueryOrgMemberTrainingOverviewPayload
import nl.quavinia.sdk.model.QueryOrgMemberTrainingOverviewResponse
import nl.quavinia.sdk.model.QueryTrainingMembersOverviewPayload
import nl.quavinia.sdk.model.QueryTrainingMembersOverviewResponse
import nl.quavinia.sdk.model.QueryTrainingPayload
import nl.quavinia.sdk.model.QueryTrainingResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetTrainingPayload

/**
 * Holds nothing but the injected BasedRepository, and every method builds its request from its
 * arguments alone.
 */
@Suppress("MemberVisibilityCanBePrivate")
class TrainingsRepository(private val basedRepository: BasedRepository) {

    /**
     * Wraps the raw id in an Id payload and expects a Result back. The function name is the bare
     * string delete, the same one the other repositories send.
     */
    suspend fun delete(id: String) =
        basedRepository.function("delete", payload = Id(id), Result::class)

    /**
     * The return type is whatever observeFunction returns for ListTrainingsResponse. It is
     * inferred rather than declared, so a change to BasedRepository's signature changes this API
     * too.
     */
    fun listTrainings(payload: ListTrainingsPayload) = basedRepository.observeFunction(
        "list-trainings",
        payload,
        ListTrainingsResponse::class,
    )

    /**
     * Must use the same function name as listTrainings, because if the two strings drift apart the
     * one-shot and observed results come from different backend functions.
     */
    suspend fun listTrainingsOnce(payload: ListTrainingsPayload) =
        basedRepository.getFunction("list-trainings", payload, ListTrainingsResponse::class)

    fun queryMyTrainingHistoryOverview(payload: QueryMyTrainingHistoryOverviewPayload) =
        basedRepository.observeFunction(
            "query-myTrainingHistoryOverview",
            payload,
            QueryMyTrainingHistoryOverviewResponse::class,
        )

    suspend fun queryMyTrainingHistoryOverviewOnce(payload: QueryMyTrainingHistoryOverviewPayload) =
        basedRepository.getFunction(
            "query-myTrainingHistoryOverview",
            payload,
            QueryMyTrainingHistoryOverviewResponse::class,
        )

    fun queryMyTrainingOverview(payload: QueryMyTrainingOverviewPayload) = basedRepository.observeFunction(
        "query-myTrainingOverview",
        payload,
        QueryMyTrainingOverviewResponse::class,
    )

    suspend fun queryMyTrainingOverviewOnce(payload: QueryMyTrainingOverviewPayload) =
        basedRepository.getFunction(
            "query-myTrainingOverview",
            payload,
            QueryMyTrainingOverviewResponse::class,
        )

    fun queryOrgMemberTrainingOverview(payload: QueryOrgMemberTrainingOverviewPayload) =
        basedRepository.observeFunction(
            "query-orgMemberTrainingOverview",
            payload,
            QueryOrgMemberTrainingOverviewResponse::class,
        )

    suspend fun queryOrgMemberTrainingOverviewOnce(payload: QueryOrgMemberTrainingOverviewPayload) =
        basedRepository.getFunction(
            "query-orgMemberTrainingOverview",
            payload,
            QueryOrgMemberTrainingOverviewResponse::class,
        )

    fun queryTraining(payload: QueryTrainingPayload) = basedRepository.observeFunction(
        "query-training",
        payload,
        QueryTrainingResponse::class,
    )

    suspend fun queryTrainingOnce(payload: QueryTrainingPayload) =
        basedRepository.getFunction("query-training", payload, QueryTrainingResponse::class)

    /**
     * Unlike the queries, the response is decoded as an Id rather than a training-specific type.
     */
    suspend fun setTraining(payload: SetTrainingPayload) =
        basedRepository.function("set-training", payload = payload, Id::class)

    fun queryTrainingMembersOverview(payload: QueryTrainingMembersOverviewPayload) =
        basedRepository.observeFunction(
            "query-trainingMembersOverview",
            payload,
            QueryTrainingMembersOverviewResponse::class,
        )

    suspend fun queryTrainingMembersOverviewOnce(payload: QueryTrainingMembersOverviewPayload) =
        basedRepository.getFunction(
            "query-trainingMembersOverview",
            payload,
            QueryTrainingMembersOverviewResponse::class,
        )
}
