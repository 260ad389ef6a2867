/*
 * Gives repositories of HasSwatches items a default way to update one item's swatches field, found
 * by id.
 */
package org.welvitra.diary.data.repository

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.screen.base.HasSwatches

interface HasSwatchesRepository<T: HasSwatches>: Repository<T> {
    /**
     * A null swatch stores null. Otherwise the swatch's toString() text is passed both as the
     * "swatches" field value and through the lambda that sets it on the item.
     */
    fun setSwatch(id: String, swatch: Swatch?, realm: Realm?): Completable = helper.doUpdateSingleField(id.toItem(), realm, "swatches", swatch?.toString()) { it.swatches = swatch?.toString() }
}
