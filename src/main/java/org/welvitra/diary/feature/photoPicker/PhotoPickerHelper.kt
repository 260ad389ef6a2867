/*
 * Shows the photo picker dialog for one PhotosContainer and forwards the dialog's add and remove
 * requests through relays, each paired with that container. start reuses a dialog already
 * registered under the "pickPhoto" tag or creates one for the container's photo query. It then
 * shows the dialog if it is not yet added and rebinds the subscriptions. On dismiss the dialog
 * reference is dropped, showing is reset, and onDismissed emits.
 */
package org.welvitra.diary.feature.photoPicker

import android.support.v4.app.FragmentActivity
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.models.Photo
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.PhotosContainer
import timber.log.Timber

class PhotoPickerHelper(val activity: FragmentActivity) {
    /**
     * Set by start; reading it before the first start throws.
     */
    lateinit var container: PhotosContainer
    private var dialog: PhotoPickerViewController? = null
    var showing = false
    private val disposables = CompositeDisposable()
    private val addPhotoRelay = PublishRelay.create<Pair<PhotosContainer, List<DevicePhoto>>>()
    private val removePhotoRelay = PublishRelay.create<Pair<PhotosContainer, Photo>>()
    private val dismissedRelay = PublishRelay.create<Any>()

    fun onAddPhotoRequest(): Observable<Pair<PhotosContainer, List<DevicePhoto>>> {
        return addPhotoRelay
    }

    fun onRemovePhotoRequest(): Observable<Pair<PhotosContainer, Photo>> {
        return removePhotoRelay
    }

    fun onDismissed(): Observable<Any> {
        return dismissedRelay
    }

    fun notifyAddedPhotosChanged() {
        dialog?.notifyAddedPhotosChange()
    }

    fun start(container: PhotosContainer) {
        this.container = container

        // The container must also be a BaseModel, or this cast throws ClassCastException.
        findOrCreateDialog(QueryBuilder.photosOfItem(container as BaseModel))

        showDialogIfNeeded()

        val dialog = dialog!!
        // Clearing drops subscriptions from an earlier start, so repeated starts do not forward
        // each dialog request more than once.
        disposables.clear()
        disposables.addAll(

                // photos
                dialog.onAddPhotosRequest().subscribe {
                    // This uses the container parameter captured when start ran, not the mutable
                    // field.
                    addPhotoRelay.accept(container to it)
                },
                dialog.onRemovePhotoRequest().subscribe {
                    removePhotoRelay.accept(container to it)
                },
                dialog.onDismiss().subscribe {
                    Timber.e("dismiss dialog")
                    this.dialog = null
                    showing = false
                    dismissedRelay.accept(true)
                }
        )
        showing = true

    }

    private fun showDialogIfNeeded() {
        val dialog = dialog!!
        // isAdded prevents showing a fragment the manager already holds, such as one found by tag
        // in findOrCreateDialog.
        if (!dialog.isAdded) dialog.show(activity.supportFragmentManager, "pickPhoto")
    }

    private fun findOrCreateDialog(info: ItemsInfo) {
        // A dialog found by tag keeps its own arguments, so info is used only when a new dialog is
        // created.
        dialog = activity.supportFragmentManager.findFragmentByTag("pickPhoto") as PhotoPickerViewController?
        if (dialog == null) dialog = PhotoPickerViewController.newInstance(info)
    }
}
