package nl.quavinia.data.services

import android.content.ContentResolver
import kotlinx.coroutines.flow.Flow
import nl.quavinia.data.models.core.Response

/**
 * Standard CRUD operations that each service should support
 */
interface EntityService<T> {
  /**
   * Returns a flow with a list of T
   */
  fun observeList(parentId: String, limit: Int? = null): Flow<List<T>>

  /**
   * Returns a flow with the object T
   */
  fun observeById(id: String): Flow<T>

  /**
   * Get list of items T
   */
  suspend fun getAll(parentId: String, offset: Int? = null, limit: Int? = null): Response<List<T>>

  /**
   * Get a single item T by id. Unlike observeById, this suspends once and returns a Response
   * instead of a stream.
   */
  suspend fun getId(id: String): Response<T>

  /**
   * Update or insert data
   */
  suspend fun update(entity: T, owner: String? = null, contentResolver: ContentResolver? = null): Response<String>

  /**
   * Delete the data
   */
  suspend fun delete(id: String): Response<Boolean>
}
