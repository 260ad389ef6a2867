/*
 * Creates a new record. firebaseHelper.newId supplies an id, AssignIdAndSave writes noIdItem with
 * that id into Realm, and the Single emits the id, all inside one Realm transaction.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Single
import io.reactivex.SingleSource
import io.realm.Realm
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import java.util.concurrent.Callable

class AddNewInRealmTransaction(private val realm: Realm?, private val helper: RepositoryHelper, private val clazz: Class<out BaseModel>, private val noIdItem: BaseModel) : Callable<SingleSource<out ItemId>> {
    override fun call(): Single<ItemId> {
        val c = realm ?: getNewRealm() // opens a new realm when none was passed
        val oneTransaction = !c.isInTransaction
        if (oneTransaction) {
            c.beginTransaction()
        }
        return helper.firebaseHelper.newId(clazz)
                .flatMap(AssignIdAndSave(c, helper, noIdItem))
                .doOnEvent { _, _ ->
                    if (oneTransaction)
                        // doOnEvent fires on both success and error, so the commit happens however
                        // newId or the save ends. A Realm given by the caller is never closed
                        // here.
                        c.commitTransaction()
                    if (realm == null)
                        c.close()
                }
    }


}
