package org.welvitra.diary.core.operation.sync

import com.badoo.reaktive.completable.Completable
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.operation.Operation

class SyncLocalItemFromRemote<T : Entity>(
    val firebaseItem: T,
    val repository: Repository<T>,
    val transactionId: String?
) : Operation {

    /**
     * Writes the given entity through saveLocalItem, and transactionId may be null.
     */
    fun run(): Completable {
        return repository.saveLocalItem(firebaseItem, false, transactionId)
    }
}
