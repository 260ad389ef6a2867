/*
 * Holds the mutable state of the photo screen: the Wi-Fi-only backup setting, photos not yet
 * synced, the ids now uploading and one-shot notice flags. Each transition changes this instance
 * in place and returns it, so calls can be chained. Only some transitions call renderContent().
 * reset clears the notices.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import entity.support.photo.UINotSyncPhoto

import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.loge

class AllPhotosViewState(
	var autoBackupOnWifiOnly: Boolean,
	var notSyncedPhotos: List<UINotSyncPhoto> = listOf(),
	var uploadingPhotos: MutableList<String> = mutableListOf(),
	var notifyNoInternet: Boolean = false,
	var notifyUploadError: Throwable? = null,
	var notifyDriveOutOfStorage: Boolean = false
) : ViewState() {
	/**
	 * This is true whenever the list is empty, including before any photos are loaded, because the
	 * list starts empty.
	 */
	val allPhotosSynced get() = notSyncedPhotos.isEmpty()
	
	fun autoUploadSettingUpdated(wifiOnly: Boolean): AllPhotosViewState {
		loge { "AllPhotosViewState autoUploadSettingUpdated: $wifiOnly" }
		autoBackupOnWifiOnly = wifiOnly
		renderContent()
		return this
	}
	
	/**
	 * Removes the finished id and rebuilds every wrapper so its uploading flag matches the
	 * remaining ids. For example, with a and b uploading, completing a leaves only b's wrapper
	 * flagged.
	 */
	fun uploadCompleted(photo: String): AllPhotosViewState {
		uploadingPhotos.remove(photo)
		notSyncedPhotos = notSyncedPhotos.map {
					val notSyncedPhoto = it.notSyncedPhoto
					UINotSyncPhoto(notSyncedPhoto, uploadingPhotos.contains(notSyncedPhoto.photo.id))
				}
		renderContent()
		return this
	}

	
	/**
	 * Only records the ids. Existing wrappers keep their flags until gotNotSyncPhotos or
	 * uploadCompleted rebuilds them.
	 */
	fun photoUploadStarted(photos: List<String>): AllPhotosViewState {
		uploadingPhotos.addAll(photos)
		return this
	}
	
	fun uploadError(error: Throwable): AllPhotosViewState {
		this.notifyUploadError = error
		return this
	}
	
	fun noInternet(): AllPhotosViewState {
		this.notifyNoInternet = true
		return this
	}
	
	fun notifyDriveOutOfStorage(): AllPhotosViewState {
		this.notifyDriveOutOfStorage = true
		return this
	}
	
	/**
	 * Marks each fetched photo as uploading if its photo id is already in uploadingPhotos.
	 */
	fun gotNotSyncPhotos(photos: List<NotSyncedPhoto>): AllPhotosViewState {
		this.notSyncedPhotos = photos.map { UINotSyncPhoto(it, uploadingPhotos.contains(it.photo.id)) }
		renderContent()
		return this
	}
	
	/**
	 * Clears the three notices after the base reset, so each one holds only until the next reset.
	 */
	override fun reset() {
		super.reset()
		notifyNoInternet = false
		notifyUploadError = null
		notifyDriveOutOfStorage = false
	}
}
