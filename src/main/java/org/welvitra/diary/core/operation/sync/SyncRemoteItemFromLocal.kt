package org.welvitra.diary.core.operation.sync

import com.badoo.reaktive.completable.Completable

import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.operation.Operation

/**
 * Completes or fails with repository.saveRemoteItem; a null transactionId is passed through as is.
 */
class SyncRemoteItemFromLocal<T: Entity>(val localItem: T, val repository: Repository<T>, val transactionId: String?) : Operation {
    fun run(): Completable {
        return repository.saveRemoteItem(localItem, transactionId)
    }
}
