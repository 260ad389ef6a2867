/*
 * Turns an item id into a saved model. It builds a titled instance of the transaction's class,
 * stores it locally with the changed flag set, then saves it to Firebase, and emits the same id.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableDefer
import io.realm.Realm
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.screen.base.BaseModel

internal class NewItemSaver(private val realm: Realm, private val transaction: NewItemWithTitleTransaction) : Function<ItemId, Single<ItemId>> {

  override fun apply(itemId: ItemId): Single<ItemId> {
    return saveNewItem(itemId)
  }

  fun saveNewItem(itemId: ItemId): Single<ItemId> {
    // Needs a no-argument constructor on clazz; the blank instance serves only to produce the
    // titled model.
    val model = (transaction.clazz.newInstance() as BaseModel).createNewInstantWithTitle(transaction.title)
    model.id = itemId.id
    return transaction.helper.realmHelper.save(model, true, realm)
        .andThen(CompletableDefer(SaveNewItemToFirebase(model, transaction.helper, itemId)))
        .toSingleDefault(itemId)
  }
}
