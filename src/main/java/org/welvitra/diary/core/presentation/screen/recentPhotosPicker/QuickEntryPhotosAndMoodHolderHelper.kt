/*
 * A single shared object holds photos and an optional mood-and-feelings value between screens.
 * Callers fill it through setPhotos, add, remove and setMoodAndFeels, then empty it through
 * clearAll, done or getAndClear. Only done and getAndClear also emit on the onDone stream.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject

import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.core.extensionFunction.loge

object QuickEntryPhotosAndMoodHolderHelper {
    /**
     * A publish subject reaches only current subscribers, so an emission made before onDone is
     * subscribed is lost.
     */
    private val doneRL: PublishSubject<Any> = PublishSubject()
    private var photos = mutableListOf<PhotoInfo>()
    private var moodAndFeels: MoodAndFeels? = null

    fun setPhotos(photos: List<PhotoInfo>) {
        // Copies the argument, so later changes to the caller's list do not reach the holder.
        this.photos = photos.toMutableList()
    }

    fun add(photo: PhotoInfo) {
        photos.add(photo)
    }

    fun remove(photo: PhotoInfo) {
        photos.remove(photo)
    }

    fun isEmpty(): Boolean = photos.isEmpty()

    fun clearAll() {
        photos.removeAll(photos)
        moodAndFeels = null
    }

    fun done() {
        clearAll()
        doneRL.onNext(Any())
        moodAndFeels = null
    }

    fun onDone(): Observable<Any> {
        return doneRL
    }

    fun setMoodAndFeels(moodAndFeels: MoodAndFeels?) {
        this.moodAndFeels = moodAndFeels
    }

    // Takes a snapshot of the held photos and mood, resets the holder and signals done
    fun getAndClear(): Pair<List<PhotoInfo>, MoodAndFeels?> {
        // Copies are taken before the fields are reset below, so the returned pair keeps the
        // values.
        val result = photos.toList() to moodAndFeels?.copy()
        photos.clear()
        moodAndFeels = null
        doneRL.onNext(Any())
        loge { "QuickEntryPhotosAndMoodHolderHelper getAndClear: mood = ${result.second}" }
        return result
    }
}
