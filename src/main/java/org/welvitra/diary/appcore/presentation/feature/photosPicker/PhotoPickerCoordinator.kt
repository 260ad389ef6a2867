/*
 * Wires up the photo picker when it is constructed. It starts event handling and turns selections
 * and deselections from the recent-photos picker into results. It asks for storage permission and
 * loads recent photos only if permission is granted. It then fires LoadPhotosEvent once, and again
 * on every update of the container item. Every subscription made here is passed to
 * disposeOnDestroy.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator

class PhotoPickerCoordinator(
    container: Item<HasPhoto>,
        val repositories: Repositories,
        val permissionHelper: PermissionHelper,
        val recentPhotosPickerCoordinator: RecentPhotosPickerCoordinator,
        viewState: PhotoPickerViewState,
        eventComposer: PhotoPickerEventComposer,
        resultComposer: PhotoPickerResultComposer
): BaseCoordinator<PhotoPickerViewState, PhotoPickerEvent, PhotoPickerEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        // Called first in the block, before observeSelection subscribes through observeForEvent
        // and before the initial LoadPhotosEvent is fired.
        coordinateDataStreamAndStartEventEmission()
        observeSelection()
        // A denied request triggers no load here.
        val d = permissionHelper.requestStorage().subscribe { permissionRequestResult ->
            if (permissionRequestResult.success) {  recentPhotosPickerCoordinator.loadRecentPhotos() }
        }
        disposeOnDestroy(d)
        fireEvent(LoadPhotosEvent)
        //listen to container update
        val d1 = EventBus.onSingleItemUpdated(container).subscribe { fireEvent(LoadPhotosEvent) }
        disposeOnDestroy(d1)
    }

    private fun observeSelection() {
        val d = recentPhotosPickerCoordinator.onSelectPhoto().subscribe { fireResult(ToAddPhotoToSelected(it)) }
        disposeOnDestroy(d)
        val d1 = recentPhotosPickerCoordinator.onDeselectePhoto().subscribe { fireResult(ToRemovePhotoFromSelected(it)) }
        disposeOnDestroy(d1)
        // On Done, the recent picker's selection is cleared, while the event composer separately
        // emits the photos already selected.
        val d2 = observeForEvent(DoneSelectingEvent::class.java).subscribe { recentPhotosPickerCoordinator.clearSelected() }
        disposeOnDestroy(d2)
    }
}
