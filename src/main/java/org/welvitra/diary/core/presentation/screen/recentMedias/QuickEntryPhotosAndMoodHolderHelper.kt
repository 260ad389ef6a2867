/*
 * Singleton that holds photos and a mood selection shared by all callers, plus a stream that fires
 * when done is called. done clears everything before emitting, so subscribers see empty state.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.publish.PublishSubject
import common.getAbsolutePath_
import entity.MoodAndFeels
import java.io.File

object QuickEntryPhotosAndMoodHolderHelper {

    private var photos: MutableList<File> = mutableListOf()
    private var moodAndFeels: MoodAndFeels? = null
    /**
     * A PublishSubject replays nothing, so only subscribers present when done runs receive the
     * signal.
     */
    private val doneRL = PublishSubject<Any>()

    fun add(photo: File) {
        photos.add(photo)
    }

    fun remove(photo: File) {
        // Compares absolute paths, so every File with the same path is removed.
        photos.removeAll{ it.getAbsolutePath_() == photo.getAbsolutePath_() }
    }

    fun setPhotos(photos: List<File>) {
        this.photos = photos.toMutableList()
    }

    fun setMoodAndFeels(moodAndFeels: MoodAndFeels?) {
        this.moodAndFeels = moodAndFeels
    }

    fun done() {
        clearAll()
        doneRL.onNext(Any())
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
