/*
 * Loads an item inside a Realm transaction, marks it changed, applies the caller's local edit,
 * then sends the given field map to Firebase. Setup happens in call(), not in the constructor, so
 * each call gets its own Realm and transaction state. On completion or error, a transaction begun
 * here is committed and a Realm opened here is closed.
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

class DoUpdateMultipleFieldTransaction<V : BaseModel>(
        private val realm: Realm?,
        private val helper: RepositoryHelper,
        private val item: Item<V>,
        private val updateRealm: (V) -> Unit,
        private val values: Map<String, Any?>
) : Callable<CompletableSource> {
    override fun call(): Completable {
        // This local shadows the property, so this.realm below still tells whether the Realm was
        // passed in or opened here.
        val realm = realm ?: newRealm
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
                        helper.firebaseHelper.updateMultipleField(model, values)
                    }
                }
                .doOnTerminate {
                    if (needBeginTransaction) {
                        realm.commitTransaction()
                    }
                    if (this.realm == null) {
                        realm.close()
                    }
                }
    }
}
