/*
 * Wraps the SDK's checklist, executed-checklist and checklist-item calls and turns its results
 * into app models through ChecklistMapper or ExecutedChecklistMapper. One-shot calls run inside
 * sdkCallHelper.safeSdk, which produces the returned Response, while the observe methods return
 * SDK Flows mapped on each emission without that wrapper. createExecuted either starts an executed
 * checklist from a template or writes back an existing one, then re-reads it through
 * getExecutedById so the caller gets the stored state.
 */
package nl.quavinia.data.services.library

import android.content.ContentResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem
import nl.quavinia.data.services.EntityService
import nl.quavinia.data.transformers.library.checklist.ChecklistMapper
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.CreateExecutedChecklistFromPayload
import nl.quavinia.sdk.model.ListChecklistsPayload
import nl.quavinia.sdk.model.QueryChecklistPayload
import nl.quavinia.sdk.model.QueryExecutedChecklistPayload
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetChecklistItemPayload
import nl.quavinia.sdk.model.SetExecutedChecklistItemInExecutedChecklistPayload
import nl.quavinia.sdk.model.SetExecutedChecklistPayload

class ChecklistRepository(
    internal val quaviniaSdk: QuaviniaSdk,
    internal val mapper: ChecklistMapper,
    private val executedMapper: ExecutedChecklistMapper,
    private val sdkCallHelper: SdkCallHelper
    ) : EntityService<QuaviniaChecklist> {

    // ------------------------------------------------------------------ RU read

    override suspend fun getId(id: String): Response<QuaviniaChecklist> = sdkCallHelper.safeSdk {
        mapper.toModel(quaviniaSdk.checklists.queryChecklistOnce(QueryChecklistPayload(id = id)))
    }

    /**
     * The parent id, offset and limit are passed to the SDK unchanged, so null offset or limit are
     * forwarded as null.
     */
    override suspend fun getAll(parentId: String, offset: Int?, limit: Int?): Response<List<QuaviniaChecklist>> =
        sdkCallHelper.safeSdk {
            val result = quaviniaSdk.checklists.listChecklistsOnce(ListChecklistsPayload(id = parentId, limit = limit, offset = offset))
            mapper.toModels(result.checklists)
        }

    // ------------------------------------------------------------------ RU create/update

    suspend fun update(entity: QuaviniaChecklist, owner: String): Response<String> = update(entity, owner, null)

    override suspend fun update(entity: QuaviniaChecklist, owner: String?, contentResolver: ContentResolver?): Response<String> =
        sdkCallHelper.safeSdk {
            val dto = mapper.toDto(entity)
            // Only a checklist without an id, null or empty, gets the owner as parent; an existing
            // checklist keeps whatever parent the mapper put on the dto.
            if (dto.id.isNullOrEmpty()) {
                dto.parent = owner
            }
            // The id comes from the SDK reply, so for a new checklist the caller receives the id
            // it was just given.
            quaviniaSdk.checklists.setChecklist(dto).id
        }

    // ------------------------------------------------------------------ Observe

    override fun observeList(parentId: String, limit: Int?): Flow<List<QuaviniaChecklist>> =
        quaviniaSdk.checklists.listChecklists(
            ListChecklistsPayload(
                id = parentId,
                limit = limit
            )
        ).map { mapper.toModels(it.checklists) }

    /**
     * Unlike getId, this is not wrapped in safeSdk, so failures reach the collector through the
     * Flow.
     */
    override fun observeById(id: String): Flow<QuaviniaChecklist> =
        quaviniaSdk.checklists.queryChecklist(QueryChecklistPayload(id = id))
            .map { mapper.toModel(it) }

    // ------------------------------------------------------------------ Executed checklists

    suspend fun getExecutedById(id: String): Response<QuaviniaChecklist> = sdkCallHelper.safeSdk {
        executedMapper.toModel(
            quaviniaSdk.executedChecklists.queryExecutedChecklistOnce(QueryExecutedChecklistPayload(id = id))
        )
    }

    suspend fun createExecuted(checklist: QuaviniaChecklist, flightId: String): Response<QuaviniaChecklist> =
        sdkCallHelper.safeSdk {
            val executedId: String
            // An id starting with "ec" marks an already executed checklist and is updated; any
            // other id, or a null id, creates a new one, so "abc" creates while "ec12" updates.
            if (checklist.id?.startsWith("ec") != true) {
                // Only checked items with a non-null id are sent as checked; unchecked items and
                // items without an id are left out.
                val completedItemIds = checklist.items.mapNotNull { if (it.isChecked) it.id else null }
                executedId = quaviniaSdk.executedChecklists.createFromExecutedChecklist(
                    CreateExecutedChecklistFromPayload(
                        parent = flightId,
                        checklist = checklist.id ?: "",
                        checkedItems = completedItemIds
                    )
                ).id
            } else {
                // The id is non-null here because this branch is reached only when startsWith
                // returned true.
                val id = checklist.id!!
                executedId = id

                val dto = SetExecutedChecklistPayload(
                    id = id,
                    completed = checklist.completed,
                    items = checklist.items.mapNotNull { item ->
                        val itemId = item.id
                        // Items with a null or empty id are dropped from the payload rather than
                        // sent.
                        if (itemId.isNullOrEmpty()) null else SetExecutedChecklistItemInExecutedChecklistPayload(
                            id = itemId,
                            isChecked = item.isChecked
                        )
                    }
                )
                // The reply is not used because executedId is already known from the checklist.
                quaviniaSdk.executedChecklists.setExecutedChecklist(dto)
            }

            // Re-reads the executed checklist and unwraps the nested Response's data, which
            // becomes this call's result.
            getExecutedById(executedId).data
        }

    suspend fun deleteExecuted(checklist: QuaviniaChecklist): Response<Result> = sdkCallHelper.safeSdk {
        // A checklist without an id makes the block return null with no SDK call.
        val id = checklist.id ?: return@safeSdk null
        quaviniaSdk.executedChecklists.delete(id)
    }

    // ------------------------------------------------------------------ Delete

    override suspend fun delete(id: String): Response<Boolean> = sdkCallHelper.safeSdk {
        quaviniaSdk.checklists.delete(id).success
    }

    // ------------------------------------------------------------------ Items

    suspend fun deleteItem(item: QuaviniaChecklistItem): Response<Result> = sdkCallHelper.safeSdk {
        // As in deleteExecuted, an item without an id returns null and nothing is deleted.
        val id = item.id ?: return@safeSdk  null
        quaviniaSdk.checklistItems.delete(id)
    }

    /**
     * Writes each item's position in the list as its index, one call per item in order, so [a, b,
     * c] gives indexes 0, 1 and 2; the Response from safeSdk is discarded.
     */
    suspend fun updateItemsIndexes(items: List<QuaviniaChecklistItem>) {
        sdkCallHelper.safeSdk {
            items.forEachIndexed { index: Int, item: QuaviniaChecklistItem ->
                quaviniaSdk.checklistItems.setChecklistItem(
                    SetChecklistItemPayload(
                        id = item.id,
                        index = index
                    )
                )
            }
        }
    }

    suspend fun setItem(item: QuaviniaChecklistItem, checklist: QuaviniaChecklist): Response<QuaviniaChecklistItem> = sdkCallHelper.safeSdk {
        val payload = SetChecklistItemPayload(title = item.title, description = item.description)
        // A new item is appended: parent is the checklist id and index equals the current item
        // count, so a checklist with 3 items gives index 3; an existing item sends only its id
        // with title and description, no parent or index.
        if (item.id == null) {
            payload.apply {
                parent = checklist.id
                index = checklist.items.size
            }
        } else {
            payload.id = item.id
        }

        val result = quaviniaSdk.checklistItems.setChecklistItem(payload)
        // The passed item is changed in place to carry the id from the reply, and that same
        // instance is returned.
        item.id = result.id
        item
    }
 }
