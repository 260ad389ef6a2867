package org.welvitra.diary.core.operation.sync

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import data.storingEntity.toStoringData
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.operation.Operation

class SyncLocalItemFromRemote<T : Entity>(
    val firebaseItem: T,
    val repository: Repository<T>,
    val transactionId: String?
) : Operation {

    /**
     * Writes the given entity to the local store only, not marked as changed; transactionId may be null.
     */
    fun run(): Completable {
        return completableFromCoroutine { repository.saveStoringDataToLocal(firebaseItem.toStoringData(), false, transactionId) }
    }
}
