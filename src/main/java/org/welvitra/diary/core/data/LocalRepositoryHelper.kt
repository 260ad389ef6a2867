/*
 * Wraps a local database for one entity model, turning stored data into entities and sending saves
 * and deletes either straight to the database or into a staged transaction. When a transaction id
 * is given, the change is recorded in that transaction's toPut or toRemove map, keyed by entity
 * id, and the database is left untouched.
 */
package org.welvitra.diary.core.data

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.collections.sharedMutableMapOf
import data.LocalRepositoriesTransactionHelper
import data.repository.QuerySpec
import data.storingEntity.toEntity
import entity.Entity
import entity.EntityStoringData
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.repository.EncryptionHolder

class LocalRepositoryHelper<T : Entity>(
    val database: LocalDatabase,
    val transactionHelper: LocalRepositoriesTransactionHelper,
    model: EntityModel<out T>,
    val encryptionHolder: EncryptionHolder
) {
    /**
     * EntityModel is covariant, so the model already is an EntityModel<T>.
     */
    val model: EntityModel<T> = model

    val isDatabaseClosed: Boolean
        get() = database.isClosed

    /**
     * Pending changes for one transaction, keyed by entity id; the staging methods below keep any
     * id out of both maps at once.
     */
    data class Transaction<E: Entity>(
        val id: String,
        val toPut: IsoMutableMap<String, EntitySaveToLocalData<E>> = sharedMutableMapOf(),
        val toRemove: IsoMutableMap<String, Item<E>> = sharedMutableMapOf()
    )

    data class EntitySaveToLocalData<E : Entity>(val entity: EntityStoringData<out E>, val markAsNeedCheckSync: Boolean)

    suspend fun getStoringData(item: Item<out T>) = database.get(item)

    suspend fun queryStoringDataNew(spec: QuerySpec) = database.query(spec, model)

    suspend fun countNew(spec: QuerySpec) = database.count(spec, model)

    suspend fun getItem(item: Item<out T>): T? {
        return getStoringData(item)?.let {
            it.toEntity(database, encryptionHolder.encryption.shouldEncrypt)
        }
    }

    /**
     * Rows whose conversion yields null are dropped, so the result can be shorter than the query.
     */
    suspend fun queryNew(spec: QuerySpec): List<T> =
        queryStoringDataNew(spec).mapNotNull { it.toEntity(database, encryptionHolder.encryption.shouldEncrypt) }

    /**
     * With a transaction id the item is only staged and the method returns early; with null it is
     * saved at once.
     */
    suspend fun save(item: EntityStoringData<out T>, transactionId: String?, markAsNeedCheckSync: Boolean) {
        transactionId?.let {
            addToTransactionPut(item, it, markAsNeedCheckSync)
            return
        }
        database.save(listOf(item), model, markAsNeedCheckSync)
    }
    /**
     * Writes directly and is never staged, since it takes no transaction id.
     */
    suspend fun save(items: List<EntityStoringData<out T>>, markAsNeedCheckSync: Boolean) {
        database.save(items, model, markAsNeedCheckSync)
    }


    suspend fun delete(item: Item<out T>, transactionId: String?) {
        transactionId?.let {
            addToTransactionRemove(item, it)
            return
        }
        database.delete(item)
    }


    // Stages the write in the open transaction instead of writing to the database directly
    private fun addToTransactionPut(item: EntityStoringData<out T>, transactionId: String, needCheckSync: Boolean) {
        val transaction = transactionHelper.getExistingTransaction(transactionId)
        // The last call for an id wins: deleting then saving id a leaves only the put for a.
        transaction.toRemove.remove(item.id)
        transaction.toPut[item.id] = EntitySaveToLocalData(item, needCheckSync)
    }

    private fun addToTransactionRemove(item: Item<out T>, transactionId: String) {
        val transaction = transactionHelper.getExistingTransaction(transactionId)
        transaction.toPut.remove(item.id)
        transaction.toRemove[item.id] = item
    }


}
