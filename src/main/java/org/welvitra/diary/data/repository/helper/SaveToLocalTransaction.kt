/*
 * Saves one model to the local Realm only, inside a transaction it opens unless the caller is
 * already in one, and returns the save as a Completable.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.realm.Realm
import java.util.concurrent.Callable
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.getNewRealm

class SaveToLocalTransaction(private val realm: Realm?, private val helper: RepositoryHelper, private val realmItem: BaseModel, private val markAsChanged: Boolean): Callable<CompletableSource> {
  override fun call(): Completable {
    val realmS = realm ?: getNewRealm()
    val commits = realmS.isInTransaction.not()
    if (commits) realmS.beginTransaction()

    return helper.realmHelper.save(realmItem, markAsChanged, realmS)
        .doOnTerminate { if (commits) realmS.commitTransaction()
          // Runs after completion or error; a Realm supplied by the caller is left open.
          if (realm == null) realmS.close()
        }
  }

}
