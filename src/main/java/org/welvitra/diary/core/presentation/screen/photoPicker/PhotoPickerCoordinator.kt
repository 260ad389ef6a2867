/*
 * Sets up the photo picker screen when it is built: it starts event emission, links the
 * recent-photos picker's select and deselect callbacks to add and remove results, asks for storage
 * permission and loads recent photos only if that is granted, then fires the first
 * LoadPhotosEvent. When a container is given, every update to that item fires LoadPhotosEvent
 * again. Each subscription goes through disposeOnDestroy so it ends with the coordinator.
 * DoneSelectingEvent is handled in two places: the composer turns it into add requests, and this
 * class clears the recent picker's selection.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.RecentPhotosPickerCoordinator

class PhotoPickerCoordinator(
        container: Item<HasPhoto>?,
        val repositories: Repositories,
        val permissionHelper: PermissionHelper,
        val recentPhotosPickerCoordinator: RecentPhotosPickerCoordinator,
        viewState: PhotoPickerViewState,
        eventComposer: PhotoPickerEventComposer,
        resultComposer: PhotoPickerResultComposer
): BaseCoordinator<PhotoPickerViewState, PhotoPickerEvent, PhotoPickerEventComposer>(
        "PhotoPicker",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        startEventEmission()

        // The callbacks are registered before permission is requested and before the first load,
        // so selections are handled from the start.
        composeRecentPhotosPickerEvents()

        disposeOnDestroy(
                singleFromCoroutine { permissionHelper.requestPermission(Permission.Storage) } subscribeThreadLocal {
                    // If permission is refused, recent photos are never loaded; the
                    // LoadPhotosEvent below still fires regardless of the permission outcome.
                    if (it.success)recentPhotosPickerCoordinator.loadRecentPhotos()
                }
        )
        // initial event to trigger usecase
        fireEvent(LoadPhotosEvent)

        // reload photos when the container item is updated
        if (container != null) {
            // There is no reload subscription for a null container, and the composer likewise
            // yields nothing for LoadPhotosEvent when the view state's container is null.
            disposeOnDestroy(
                    EventBus.onSingleItemUpdated(container) subscribeThreadLocal { fireEvent(LoadPhotosEvent) }
            )
        }
    }

    private fun composeRecentPhotosPickerEvents() {
        // listen to recent photos picker event
        recentPhotosPickerCoordinator.onSelectPhoto {
            // A photo selected in the recent picker is converted to PhotoInfo and added to the
            // selection directly as a result, bypassing the event composer.
            fireResult(ToAddPhotoToSelected(it.toPhotoInfo()))
        }
        recentPhotosPickerCoordinator.onDeselectePhoto {
            // A deselected photo is removed from the selection in the same way, again without a
            // use case.
            fireResult(ToRemovePhotoFromSelected(it.toPhotoInfo()))
        }

        // clear recent photos selection when done selecting
        listenToEvent {
            if (it is DoneSelectingEvent) {
                // All other event types reach this listener too and are ignored here.
                recentPhotosPickerCoordinator.clearSelected()
            }
        }
    }
}
