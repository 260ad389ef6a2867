/*
 * Process-wide holder of picked photos plus a done signal. Callers add and remove photos, and
 * done() empties the list before notifying onDone() subscribers, so they already see an empty
 * list.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.android.DevicePhoto

object PickedPhotosHolder {
    private val selectedPhotos: MutableList<DevicePhoto> = mutableListOf()
    fun add(photo: DevicePhoto) {
        selectedPhotos.add(photo)
    }

    fun remove(photo: DevicePhoto) {
        selectedPhotos.remove(photo)
    }

    /**
     * Returns the live list itself, so later add, remove or clear calls show through to the
     * caller.
     */
    fun getAll() = selectedPhotos

    /**
     * A PublishRelay reaches only subscribers present when accept is called and replays nothing to
     * later ones.
     */
    private val doneRelay = PublishRelay.create<Any>()
    fun done() {
        clearAll()
        doneRelay.accept(Any())
    }

    fun clearAll() {
        selectedPhotos.removeAll(selectedPhotos)
    }

    fun isEmpty() = selectedPhotos.isEmpty()

    fun onDone(): Observable<Any> {
        return doneRelay
    }
}
