/*
 * Holds the all-photos screen state in mutable fields, changed in place by chainable methods that
 * return this same instance. The notification fields are one-shot: reset clears them so a toast is
 * not shown again on a later render, while the photo lists are kept.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.entity.Photo

class AllPhotosViewState(
    var notSyncedPhotos: List<NotSyncedPhoto> = emptyList(),
    var diff: DiffUtil.DiffResult? = null,
    var uploadingPhotos: MutableList<Photo> = mutableListOf(),
    var notifyNoInternet: Boolean = false,
    var notifyUploadError: Throwable? = null
)  : ViewState() {
    override fun reset() {
        super.reset()
        notifyNoInternet = false
        notifyUploadError = null
    }

    /**
     * Calls renderContent(), so the next render refreshes the strip with the new list and diff.
     */
    fun gotNotSyncPhotos(photos: List<NotSyncedPhoto>, diff: DiffUtil.DiffResult?): AllPhotosViewState {
        notSyncedPhotos = photos
        this.diff = diff
        renderContent()
        return this
    }

    fun photoUploadStarted(photo: Photo): AllPhotosViewState {
        uploadingPhotos.add(photo)
        return this
    }

    fun noInternet(): AllPhotosViewState {
        notifyNoInternet = true
        return this
    }

    fun uploadError(error: Throwable): AllPhotosViewState {
        notifyUploadError = error
        return this
    }



    /**
     * True for an empty list, which hides the whole not-synced section.
     */
    val allPhotosSynced: Boolean
        get() = notSyncedPhotos.isEmpty()
}
