/*
 * Writes a fresh ItemId onto noIdItem and saves the model in the given Realm, marked as changed.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Single
import io.reactivex.functions.Function
import io.realm.Realm
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.screen.base.BaseModel

class AssignIdAndSave(private val realm: Realm,
                      private val helper: RepositoryHelper,
                      private val noIdItem: BaseModel) : Function<ItemId, Single<ItemId>> {
    override fun apply(t: ItemId): Single<ItemId> {
        return saveWithId(t)
    }

    private fun saveWithId(it: ItemId): Single<ItemId> {
        // item is the same object as noIdItem, so the caller's model receives the new id.
        val item = noIdItem
        item.id = it.id
        // The id is emitted only after the save completes; a failed save becomes the Single's
        // error.
        return helper.save(item, realm, markAsChanged = true)
                .toSingleDefault(ItemId(item.id))
    }
}
