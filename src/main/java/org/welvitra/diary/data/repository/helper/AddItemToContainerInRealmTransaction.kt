/*
 * Adds an item to a container in one Realm write, then repeats the change through firebaseHelper.
 * The Realm is reused or opened, a transaction is begun if none is running, both models are loaded
 * by getCoupleItems, and addInRealm edits them before they are marked as changed together.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.markAsChangedTogetherWith
import java.util.concurrent.Callable

class AddItemToContainerInRealmTransaction(private val realm: Realm?,
                                           private val helper: RepositoryHelper,
                                           private val container: Item<*>,
                                           private val item: Item<*>,
                                           private val addInRealm: (BaseModel, BaseModel) -> Unit
) : Callable<CompletableSource> {
    override fun call(): Completable {
        val c = realm ?: getNewRealm() // opens a new realm when none was passed
        // Only a transaction begun here is committed here; a transaction that is already running
        // is left for its owner to commit.
        val oneTransaction = !c.isInTransaction
        if (oneTransaction) {
            c.beginTransaction()
        }
        return helper.getCoupleItems(container, item, c)
                .flatMapCompletable {
                    // andThenDefer builds the remote call only after this local edit completes.
                    CompletableFromAction(Action {
                        addInRealm(it.first, it.second)
                        it.first markAsChangedTogetherWith it.second
                    }).andThenDefer { helper.firebaseHelper.addItemToContainer(it.first, it.second) }
                }
                .doOnTerminate {
                    // This runs on completion and on error, so the local edit is committed even
                    // when the remote call fails.
                    if (oneTransaction)
                        c.commitTransaction()
                    if (realm == null)
                        c.close()
                }
    }


}
