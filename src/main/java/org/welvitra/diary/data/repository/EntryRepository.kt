/*
 * Declares entry-specific updates on top of the generic, photo, progress and swatch repository
 * contracts, each returning an RxJava Completable and taking an optional Realm. Text updates are
 * left to implementers, while date and location updates default to helper calls.
 */
package org.welvitra.diary.data.repository

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.models.Entry

interface EntryRepository: Repository<Entry>, PhotosContainerRepository<Entry>, ProgressesContainerRepository<Entry>, HasSwatchesRepository<Entry> {
    fun updateText(id: String, text: String, realm: Realm? = null): Completable
    fun updateTitleAndText(id: String, title: String, text: String, realm: Realm? = null): Completable
    /**
     * The field name string and the lambda both set dateCreated, so renaming one needs the other
     * changed too.
     */
    fun updateDateCreated(id: String, date: Long, realm: Realm? = null): Completable = helper.doUpdateSingleField(id.toItem(), realm, "dateCreated", date) {
        it.dateCreated = date
    }
    /**
     * Latitude and longitude go together in one name-to-value map, and the lambda assigns the same
     * two values.
     */
    fun updateLatLgn(id: String, latLgn: LatLng, realm: Realm? = null): Completable = helper.doUpdateMultipleField(id.toItem(), realm, mapOf("latitude" to latLgn.latitude, "longitude" to latLgn.longitude)) {
        it.latitude = latLgn.latitude
        it.longitude = latLgn.longitude
    }
}
