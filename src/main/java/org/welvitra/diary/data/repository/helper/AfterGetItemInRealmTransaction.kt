/*
 * Loads a model by its Item reference inside a Realm transaction and hands it to
 * completableReturn, whose Completable does its work while the transaction is open. The
 * transaction is begun only if none is running, and it is committed, and the Realm closed, only
 * when this call started or opened them.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import java.util.concurrent.Callable

class AfterGetItemInRealmTransaction(private val realm: Realm?,
                                     private val helper: RepositoryHelper,
                                     private val item: Item<*>,
                                     private val completableReturn: (BaseModel) -> Completable) : Callable<CompletableSource> {
    override fun call(): Completable {
        val c = realm ?: getNewRealm() // opens a new realm when none was passed
        val oneTransaction = !c.isInTransaction
        if (oneTransaction) {
            c.beginTransaction()
        }

        return helper.getRealmItemOrError(item, c)
                .flatMapCompletable(completableReturn)
                .doOnTerminate {
                    // This also commits after an error, including a failed load in
                    // getRealmItemOrError.
                    if (oneTransaction)
                        c.commitTransaction()
                    if (realm == null)
                        c.close()
                }
    }

}
