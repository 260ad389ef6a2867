/*
 * Wraps new-item creation in a Realm transaction: it fetches a fresh id from Firebase, passes it
 * to NewItemSaver, then commits and closes as needed.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Single
import io.reactivex.SingleSource
import io.realm.Realm
import java.util.concurrent.Callable
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.screen.base.BaseModel

class NewItemWithTitleTransaction constructor(private val realm: Realm?, val helper: RepositoryHelper, val clazz: Class<*>, val title: String): Callable<SingleSource<out ItemId>> {
  override fun call(): Single<ItemId> {
    val realmS = realm ?: getNewRealm()
    // Commits only a transaction it began itself, so a caller that is already in one keeps control
    // of it.
    val commit = realmS.isInTransaction.not()
    if (commit) realmS.beginTransaction()
    return helper.firebaseHelper.newId(clazz as Class<BaseModel>)
        .flatMap(NewItemSaver(realmS, this))
        .doOnEvent { _, _ ->
          if (commit) realmS.commitTransaction()
          // Closes only a Realm it opened; this block runs on success and error alike.
          if (realm == null) realmS.close()
        }
  }
}
