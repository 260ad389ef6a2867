/*
 * Holds mutable state for the all-photos screen. Each mutator changes a field in place and returns
 * the same instance, so calls can be chained. Only gotNotSyncPhotos also calls renderContent.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto
import org.welvitra.diary.appcore.entity.Photo

class AllPhotosViewState(
        var notSyncedPhotos: List<NotSyncedPhoto> = emptyList(),
        var uploadingPhotos: MutableList<Photo> = mutableListOf(),
        var notifyNoInternet: Boolean = false,
        var notifyUploadError: Throwable? = null
        ): ViewState() {

    /**
     * True whenever the list is empty, including the default state before any photos arrive.
     */
    val allPhotosSynced get() = notSyncedPhotos.isEmpty()

    fun gotNotSyncPhotos(photos: List<NotSyncedPhoto>): AllPhotosViewState {
        notSyncedPhotos = photos
        renderContent()
        return this
    }

    fun noInternet(): AllPhotosViewState {
        notifyNoInternet = true
        return this
    }

    fun photoUploadStarted(photo: Photo): AllPhotosViewState {
        uploadingPhotos.add(photo)
        return this
    }

    fun uploadError(error: Throwable): AllPhotosViewState {
        notifyUploadError = error
        return this
    }

    /**
     * After the parent reset, clears only the no-internet and upload-error notifications; both
     * photo lists keep their contents.
     */
    override fun reset() {
        super.reset()
        notifyNoInternet = false
        notifyUploadError = null
    }
}
