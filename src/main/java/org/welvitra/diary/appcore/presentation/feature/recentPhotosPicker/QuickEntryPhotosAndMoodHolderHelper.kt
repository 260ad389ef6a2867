/*
 * Keeps a process-wide list of photos and an optional MoodAndFeels in one singleton object, with
 * no synchronisation around the state. Callers build the state with add, remove and the setters,
 * then either take it with getAndClear or discard it with done. Both of those paths emit on the
 * done relay that onDone exposes. Because the relay is a PublishRelay, it does not replay, so only
 * subscribers present at that moment are notified.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.appcore.extensionFunction.loge

object QuickEntryPhotosAndMoodHolderHelper {
    private var photos = mutableListOf<PhotoInfo>()
    private var moodAndFeels: MoodAndFeels? = null
    private val doneRL = PublishRelay.create<Any>()

    fun add(photo: PhotoInfo) {
        photos.add(photo)
    }

    fun remove(photo: PhotoInfo) {
        photos.remove(photo)
    }

    fun setPhotos(photos: List<PhotoInfo>) {
        this.photos = photos.toMutableList()
    }

    fun setMoodAndFeels(moodAndFeels: MoodAndFeels?) {
        this.moodAndFeels = moodAndFeels
    }

    /**
     * The photos are copied with toList before clear runs; returning the live list would hand the
     * caller an emptied list. The done signal fires after the reset, so listeners observe an empty
     * holder.
     */
    fun getAndClear(): Pair<List<PhotoInfo>, MoodAndFeels?> {
        val pair = Pair(photos.toList(), moodAndFeels?.copy())
        photos.clear()
        moodAndFeels = null
        doneRL.accept(Any())
        loge { "QuickEntryPhotosAndMoodHolderHelper getAndClear: mood = ${pair.second}" }
        return pair
    }

    /**
     * The state is cleared before the done signal is emitted, so subscribers reacting to onDone
     * see no photos and a null mood.
     */
    fun done() {
        clearAll()
        doneRL.accept(Any())
        moodAndFeels = null
    }

    fun clearAll() {
        photos.removeAll(photos)
        moodAndFeels = null
    }

    fun isEmpty() = photos.isEmpty()

    fun onDone(): Observable<Any> {
        return doneRL
    }

}
