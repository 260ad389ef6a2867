/*
 * Looks up an item with getRealmItemOrError inside a Realm transaction and clears its
 * need-check-sync flag through realmHelper. It commits and closes only what it began or opened.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.newRealm
import java.util.concurrent.Callable

class MarkNeedCheckSyncFalseTransaction<V : BaseModel>(
        private val realm: Realm?,
        private val helper: RepositoryHelper,
        private val item: Item<V>
) : Callable<CompletableSource> {
    override fun call(): Completable {
        val realm = realm ?: newRealm
        val needBeginTransaction = !realm.isInTransaction
        if (needBeginTransaction) {
            realm.beginTransaction()
        }
        return helper.getRealmItemOrError<V>(item, realm)
                .flatMapCompletable { helper.realmHelper.markNeedCheckSyncFalse(it, realm) }
                .doOnTerminate {
                    if (needBeginTransaction) {
                        realm.commitTransaction()
                    }
                    // A Realm supplied by the caller is left open.
                    if (this.realm == null) {
                        realm.close()
                    }
                }
    }
}
