/*
 * Saves one model locally and then to Firebase, in that order, within a Realm transaction that is
 * begun and committed here unless one is already open.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableDefer
import io.realm.Realm
import java.util.concurrent.Callable
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.getNewRealm

class SaveTransaction(private val realm: Realm?, private val helper: RepositoryHelper, private val realmItem: BaseModel, private val markAsChanged: Boolean): Callable<CompletableSource> {
  override fun call(): Completable {
    val realmS = realm ?: getNewRealm()
    val commits = realmS.isInTransaction.not()
    if (commits) realmS.beginTransaction()

    // The Firebase step is deferred, so convert(realmItem) and its save run only after the local
    // save completes; a local error skips them.
    return helper.realmHelper.save(realmItem, markAsChanged, realmS)
        .andThen(CompletableDefer(Callable { helper.firebaseHelper.save(helper.convert(realmItem)) }))
        .doOnTerminate { if (commits) realmS.commitTransaction()
          if (realm == null) realmS.close()
        }
  }

}
