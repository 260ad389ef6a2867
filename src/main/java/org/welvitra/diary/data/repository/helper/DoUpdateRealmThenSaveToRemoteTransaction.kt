/*
 * Loads an item inside a Realm transaction, marks it changed and applies the caller's edit, then
 * passes the whole model to saveToRemoteFromLocal for the remote write. Realm setup happens in
 * call(), not in the constructor.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.utils.extensionFunction.markAsChanged
import org.welvitra.diary.utils.extensionFunction.newRealm
import java.util.concurrent.Callable

class DoUpdateRealmThenSaveToRemoteTransaction<V : BaseModel>(
        private val realm: Realm?,
        private val helper: RepositoryHelper,
        private val item: Item<V>,
        private val updateRealm: (V) -> Unit
) : Callable<CompletableSource> {
    override fun call(): Completable {
        val realm = realm ?: newRealm
        // If the Realm is already in a transaction, nothing is begun or committed here; the outer
        // caller commits.
        val needBeginTransaction = !realm.isInTransaction
        if (needBeginTransaction) {
            realm.beginTransaction()
        }
        return helper.getItem<V>(item, realm)
                .flatMapCompletable { model ->
                    Completable.fromAction {
                        markAsChanged(model)
                        updateRealm(model)
                    }.andThenDefer {
                        helper.saveToRemoteFromLocal(model)
                    }
                }
                .doOnTerminate {
                    if (needBeginTransaction) {
                        realm.commitTransaction()
                    }
                    // this.realm is the constructor argument; null means the Realm came from
                    // newRealm and must be closed here.
                    if (this.realm == null) {
                        realm.close()
                    }
                }
    }
}
