/*
 * Routes repository operations for one entity type to a local store and a remote helper. Reads,
 * queries and counts go only to the local helper. Saves write locally first, marked as changed,
 * then push to the remote helper unless the model is local-only, and deletes follow the same
 * local-then-remote order. Remote payloads are built with toFB using the held encryption cast to
 * Encryptor. markNeedCheckSyncFalse rewrites the cached local record unmarked after checking that
 * its last-changed time still matches.
 */
package org.welvitra.diary.core.data

import com.soywiz.klock.DateTimeTz
import data.LocalRepositoriesTransactionHelper
import data.repository.QuerySpec
import data.storingEntity.dateLastChangedTz
import data.storingEntity.toFB
import data.storingEntity.toStoringData
import entity.Entity
import entity.EntityStoringData
import entity.support.Item
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.firebase.FBRepositoryHelper
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.RepositoryHelper
import org.welvitra.diary.core.extensionFunction.loge

/**
 * The local helper owns the model whose localOnly flag decides whether writes and deletes also
 * reach the remote helper.
 */
internal class RepositoryHelperCommon<T: Entity>(
        val localHelper: LocalRepositoryHelper<T>,
        val remoteHelper: FBRepositoryHelper,
        val transactionHelper: LocalRepositoriesTransactionHelper,
        val encryptionHolder: EncryptionHolder
): RepositoryHelper<T> {
    override fun isDatabaseClosed(): Boolean {
        return localHelper.isDatabaseClosed
    }

    override suspend fun getLocalStoringData(item: Item<T>): EntityStoringData<T>?
            = localHelper.getStoringData(item) as EntityStoringData<T>?

    override suspend fun queryStoringData(spec: QuerySpec): List<EntityStoringData<T>> {
        return localHelper.queryStoringDataNew(spec) as List<EntityStoringData<T>>
    }

    override suspend fun count(spec: QuerySpec): Long {
        return localHelper.countNew(spec)
    }

    override suspend fun getEntity(id: String): T? {
        return localHelper.getItem(Item(localHelper.model, id))
    }

    override suspend fun query(spec: QuerySpec): List<T> {
        return localHelper.queryNew(spec)
    }

    /**
     * Each id is looked up separately. Ids with no local entity are dropped, so the result can be
     * shorter than ids, keeps their order and repeats an entity for a repeated id.
     */
    override suspend fun getByIds(ids: List<String>): List<T> = ids.mapNotNull {
        localHelper.getItem(Item(localHelper.model, it))
    }

    override suspend fun saveStoringDataToLocal(item: EntityStoringData<T>, markAsChanged: Boolean, transactionId: String?) {
        localHelper.save(item, transactionId, markAsChanged)
    }

    override suspend fun saveStoringDataToLocal(items: List<EntityStoringData<T>>, markAsChanged: Boolean) {
        localHelper.save(items, markAsChanged)
    }

    override suspend fun saveToLocal(items: List<T>, markAsChanged: Boolean) {
        localHelper.save(items.map { it.toStoringData() }, markAsChanged)
    }

    override suspend fun delete(item: Item<T>, transactionId: String?) {
        // The local delete runs first; for local-only models nothing is sent to the remote helper.
        localHelper.delete(item, transactionId)
        if (!localHelper.model.localOnly) {
            remoteHelper.deleteNow(item)
        }
    }

    override suspend fun saveEntitiesToRemote(items: List<T>) {
        remoteHelper.saveNow(items.map {
            // The held encryption must be an Encryptor, or the cast throws ClassCastException
            // before anything is sent.
            it.toStoringData().toFB(encryptionHolder.encryption as Encryptor)
        })
    }

    override suspend fun saveStoringDataRemote(item: EntityStoringData<T>, transactionId: String?) {
        remoteHelper.saveNow(item.toFB(encryptionHolder.encryption as Encryptor))
    }

    override suspend fun saveStoringDataRemote(items: List<EntityStoringData<T>>) {
        remoteHelper.saveNow(items.map {
            it.toFB(encryptionHolder.encryption as Encryptor)
        })
    }

    override suspend fun saveEntity(item: T, transactionId: String?) {
        // Converting to storing data sends the entity through the same local-then-remote path as
        // saveStoringData.
        saveStoringData(item.toStoringData(), transactionId)
    }

    override suspend fun saveEntities(items: List<T>) {
        saveToLocal(items, true)
        if (localHelper.model.localOnly) return
        saveEntitiesToRemote(items)
    }

    override suspend fun saveStoringData(item: EntityStoringData<T>, transactionId: String?) {
        saveStoringDataToLocal(item, true, transactionId)
        // The single-item overload checks the item's own model, while the list overloads check
        // localHelper.model.
        if (item.model.localOnly) return
        saveStoringDataRemote(item, transactionId)
    }

    override suspend fun saveStoringData(items: List<EntityStoringData<T>>) {
        saveStoringDataToLocal(items, true)
        if (localHelper.model.localOnly) return
        saveStoringDataRemote(items)
    }

    override suspend fun markNeedCheckSyncFalse(item: Item<T>, transactionId: String?, forDateLastChanged: DateTimeTz?) {
        // Nothing happens when there is no local record for the item.
        val cache = localHelper.getStoringData(item) ?: return
        // When forDateLastChanged is given, it must match the cached last-changed time under
        // isSameInstantForSync; otherwise the record is treated as outdated, logged and left
        // unchanged.
        if (forDateLastChanged != null && !forDateLastChanged.isSameInstantForSync(cache.metaData.dateLastChangedTz)) {
            loge { "RepositoryHelperCommon markNeedCheckSyncFalse: outdated, ignored: $forDateLastChanged vs ${cache.metaData.dateLastChangedTz}" }
            return
        }
        // Saving with markAsChanged false rewrites the record without flagging it as changed.
        localHelper.save(cache, transactionId, false)
    }
}
