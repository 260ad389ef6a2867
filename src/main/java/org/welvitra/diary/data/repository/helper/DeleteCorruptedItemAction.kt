/*
 * Builds a deferred Completable that loads an item inside a Realm transaction, deletes it through
 * realmHelper and logs on success. Because of the deferral, the Realm is picked and the
 * transaction opened only at subscription time.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.newRealm
import timber.log.Timber

internal class DeleteCorruptedItemAction(private val helper: RepositoryHelper, private val realm: Realm?, private val item: Item<*>) : () -> Completable {
    override fun invoke(): Completable {
        return deferDelete()
    }

    private fun deferDelete(): Completable {
        return Completable.defer {
            val innerRealm = realm ?: newRealm
            // A caller already inside a transaction keeps ownership of it; only a transaction
            // begun here is committed here.
            val needBeginTransactionRealm = !innerRealm.isInTransaction
            if (needBeginTransactionRealm) {
                innerRealm.beginTransaction()
            }
            return@defer helper
                    .getItem(item as Item<BaseModel>, innerRealm)
                    .flatMapCompletable { helper.realmHelper.delete(it) }
                    .doOnComplete {
                        Timber.e("resolveCorruptedItem delete realm ${item.clazz.simpleName} completed id: ${item.id}")
                    }
                    .doOnTerminate {
                        if (needBeginTransactionRealm) {
                            innerRealm.commitTransaction()
                        }
                        // Only a Realm opened here via newRealm is closed; a Realm passed in stays
                        // open for its owner.
                        if (realm == null) {
                            innerRealm.close()
                        }
                    }

        }
    }
}
