package org.welvitra.diary.core.operation.sync

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import data.storingEntity.toStoringData

import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.operation.Operation

/**
 * Completes or fails with the remote save of the item; a null transactionId is passed through as is.
 */
class SyncRemoteItemFromLocal<T: Entity>(val localItem: T, val repository: Repository<T>, val transactionId: String?) : Operation {
    fun run(): Completable {
        return completableFromCoroutine { repository.helper.saveStoringDataRemote(localItem.toStoringData(), transactionId) }
    }
}
