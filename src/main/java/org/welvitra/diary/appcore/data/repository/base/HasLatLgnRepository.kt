/*
 * Gives repositories of HasLatLgn entities a default setLatLgn that updates latitude and longitude
 * together in one helper call.
 */
package org.welvitra.diary.appcore.data.repository.base

import io.reactivex.Completable
import org.welvitra.diary.appcore.data.objectBox.HasLatLgnOB
import org.welvitra.diary.appcore.entity.HasLatLgn
import org.welvitra.diary.appcore.entity.LatLgn

interface HasLatLgnRepository<T: HasLatLgn>: NewRepository<T> {

    fun setLatLgn (id: String, latLgn: LatLgn): Completable {
        return helper.doUpdateMultipleField(id.toItem(), mapOf("latitude" to latLgn.latitude, "longitude" to latLgn.longitude), {
            (it as HasLatLgnOB<*>).latitude = latLgn.latitude
            // `it` needs no second cast here, because the cast on the previous line smart-casts
            // it.
            it.longitude = latLgn.longitude
        })
    }
}
