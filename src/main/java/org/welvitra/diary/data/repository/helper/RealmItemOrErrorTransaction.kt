/*
 * Typed form of the load-then-act transaction. getRealmItemOrError<T> loads the item's model as T
 * inside a Realm transaction, and the Completable from onItem runs on it. A Realm passed in is
 * reused, while one opened here is closed at the end.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import java.util.concurrent.Callable

class RealmItemOrErrorTransaction<T : BaseModel>(private val realm: Realm?,
                                                     private val helper: RepositoryHelper,
                                                     private val item: Item<T>,
                                                     private val onItem: (T) -> Completable) : Callable<CompletableSource> {
    override fun call(): Completable {
        val c = realm ?: getNewRealm() // opens a new realm when none was passed
        // When a transaction is already running, none is begun or committed here.
        val oneTransaction = !c.isInTransaction
        if (oneTransaction) {
            c.beginTransaction()
        }

        return helper.getRealmItemOrError<T>(item, c)
                .flatMapCompletable(onItem)
                .doOnTerminate {
                    // Whatever onItem wrote is committed even when its Completable fails.
                    if (oneTransaction)
                        c.commitTransaction()
                    if (realm == null)
                        c.close()
                }
    }

}
