/*
 * Adds favorite and unfavorite operations. Both pass the field name "favorite" and a boolean to
 * helper.doUpdateSingleField, along with a lambda that sets the same flag on the object.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.reactivex.Completable
import org.welvitra.diary.appcore.data.objectBox.FavoritableOB
import org.welvitra.diary.core.entity.DetailItem

interface EntryDetailItemRepository<T: DetailItem> : NewRepository<T> {

    fun favorite(id: String): Completable {
        // The cast throws ClassCastException if the object handed to the lambda is not a
        // FavoritableOB.
        return helper.doUpdateSingleField(id.toItem(), "favorite", true) { (it as FavoritableOB).favorite = true }
    }

    fun unfavorite(id: String): Completable {
        return helper.doUpdateSingleField(id.toItem(), "favorite", false) { (it as FavoritableOB).favorite = false }
    }
}
