/*
 * Declares the storage operations a repository delegates to for one entity type: reading by id or
 * query, counting, saving whole entities or their storing-data wrappers to local, remote or both,
 * deleting, and clearing the need-check-sync flag for a given last-changed date.
 */
package org.welvitra.diary.core.data.repository

import com.soywiz.klock.DateTimeTz
import data.repository.QuerySpec
import entity.Entity
import entity.EntityStoringData
import entity.support.Item

interface RepositoryHelper<T : Entity> {
    suspend fun getEntity(id: String): T?
    suspend fun getLocalStoringData(item: Item<out T>): EntityStoringData<T>?

    suspend fun markNeedCheckSyncFalse(item: Item<out T>, transactionId: String?, forDateLastChanged: DateTimeTz?)
    /**
     * Single-item saves and delete take an optional transactionId, while the list overloads take
     * none.
     */
    suspend fun saveEntity(item: T, transactionId: String?)
    suspend fun saveStoringData(item: EntityStoringData<T>, transactionId: String?)
    suspend fun saveStoringData(items: List<EntityStoringData<T>>)
    suspend fun saveStoringDataToLocal(item: EntityStoringData<T>, markAsChanged: Boolean, transactionId: String?)
    suspend fun saveStoringDataToLocal(items: List<EntityStoringData<T>>, markAsChanged: Boolean)

    suspend fun saveStoringDataRemote(items: List<EntityStoringData<T>>)

    suspend fun saveStoringDataRemote(item: EntityStoringData<T>, transactionId: String?)

    suspend fun getByIds(ids: List<String>): List<T>

    suspend fun delete(item: Item<out T>, transactionId: String?)
    suspend fun saveToLocal(items: List<T>, markAsChanged: Boolean)
    suspend fun saveEntities(items: List<T>)
    suspend fun saveEntitiesToRemote(items: List<T>)
    suspend fun query(spec: QuerySpec): List<T>
    suspend fun queryStoringData(spec: QuerySpec): List<EntityStoringData<T>>
    suspend fun count(spec: QuerySpec): Long
    /**
     * Not suspending, unlike every other member, so it can be called outside a coroutine.
     */
    fun isDatabaseClosed(): Boolean
}
