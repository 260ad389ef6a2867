/*
 * Deletes an item from Realm and then through firebaseHelper, all in one Realm transaction. The
 * Realm model is loaded and converted, then deleted locally, and the converted value is passed to
 * the remote delete.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableDefer
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import java.util.concurrent.Callable

class DeleteInRealmTransaction(private val realm: Realm?,
                               private val helper: RepositoryHelper,
                               private val item: Item<*>) : Callable<CompletableSource> {
    override fun call(): Completable {
        val c = realm ?: getNewRealm() // opens a new realm when none was passed
        val oneTransaction = !c.isInTransaction
        if (oneTransaction)
            c.beginTransaction()
        return helper.getRealmItem(item, c)
                .flatMapCompletable {
                    // convert runs before the Realm delete, while the Realm object can still be
                    // read.
                    val item = helper.convert(it)
                    // CompletableDefer builds the remote delete only after the local delete
                    // completes, so a local failure skips it.
                    helper.realmHelper.delete(it)
                            .andThen(CompletableDefer(Callable { helper.firebaseHelper.delete(item) }))
                }
                .doOnTerminate {
                    if (oneTransaction)
                        c.commitTransaction()
                    if (realm == null)
                        c.close()
                }
    }
}
