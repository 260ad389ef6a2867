/*
 * Wires the photo picker screen together. The init block starts the base event-to-result pipeline
 * and turns selection changes from the recent-photos coordinator into results. It also clears that
 * coordinator's selection when a DoneSelectingEvent arrives. Recent photos load only after the
 * storage permission request reports success. Photos already added to the item are queried
 * together with live changes: the first data arrives as GetAddedPhotosSuccess and later changes as
 * AddedPhotosUpdated. Every subscription is handed to disposeOnDestroy.
 */
package org.welvitra.diary.feature.photoPicker

import io.realm.Realm
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.models.Photo

class PhotoPickerCoordinator(
        addedPhotos: ItemsInfo,
        val permissionHelper: PermissionHelper,
        val recentPhotosPickerCoordinator: RecentPhotosPickerCoordinator,
        val photoRepository: PhotoRepository,
        viewState: PhotoPickerViewState,
        actionComposer: PhotoPickerActionComposer,
        eventComposer: PhotoPickerEventComposer,
        resultComposer: PhotoPickerResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<PhotoPickerViewState, PhotoPickerEvent, PhotoPickerActionComposer, PhotoPickerEventComposer>(
        viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {
    init {
        coordinateDataStreamAndStartEventEmission()
        observePhotoSelection()

        // If the permission result is not a success, nothing is loaded and the recent list stays
        // empty.
        permissionHelper.requestStorage().subscribe {
            if (it.success) recentPhotosPickerCoordinator.loadRecentPhotos()
        }.let { disposeOnDestroy(it) }

        // The unchecked cast assumes the query for addedPhotos yields Photo items. Any DataUpdate
        // subtype other than GotIt or Updated falls through the when and is ignored.
        photoRepository.queryDataAndChanges(addedPhotos, realm).subscribe {
            when(it) {
                is DataUpdate.GotIt -> fireResult(GetAddedPhotosSuccess(it.data as List<Photo>))
                is DataUpdate.Updated -> fireResult(AddedPhotosUpdated(it.itemsUpdated))
            }
        }.let { disposeOnDestroy(it) }
    }

    private fun observePhotoSelection() {
        recentPhotosPickerCoordinator.onSelectPhoto().subscribe {
            fireResult(ToAddPhotoToSelected(it))
        }.let { disposeOnDestroy(it) }
        recentPhotosPickerCoordinator.onDeselectePhoto().subscribe {
            fireResult(ToRemovePhotoFromSelected(it))
        }.let { disposeOnDestroy(it) }
        // This resets the recent-photos selection once the user finishes selecting.
        observeForEvent(DoneSelectingEvent::class.java).subscribe {
            recentPhotosPickerCoordinator.clearSelected()
        }.let { disposeOnDestroy(it) }
    }
}
