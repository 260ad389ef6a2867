/*
 * Loads an item inside a Realm transaction, marks it changed, runs the caller's local edit, then
 * writes one named field and its value to Firebase through updateSingleField.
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

class DoUpdateSingleFieldTransaction<V : BaseModel>(
        private val realm: Realm?,
        private val helper: RepositoryHelper,
        private val item: Item<V>,
        private val updateRealm: (V) -> Unit,
        private val field: String,
        private val value: Any?
) : Callable<CompletableSource> {
    override fun call(): Completable {
        val realm = realm ?: newRealm
        // With a null realm, a Realm is opened, a transaction begun, and both are committed and
        // closed on termination. With a caller's Realm already in a transaction, none of that
        // happens here.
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
                        helper.firebaseHelper.updateSingleField(model, field, value)
                    }
                }
                .doOnTerminate {
                    if (needBeginTransaction) {
                        realm.commitTransaction()
                    }
                    // Checks the constructor argument, not the shadowing local, to decide whether
                    // this code owns the Realm.
                    if (this.realm == null) {
                        realm.close()
                    }
                }
    }
}
