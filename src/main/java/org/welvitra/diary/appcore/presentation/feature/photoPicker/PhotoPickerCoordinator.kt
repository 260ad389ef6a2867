/*
 * Wires up the photo picker screen when it is constructed. It starts event emission and turns the
 * recent-photos picker's select and deselect streams into selection results. It requests storage
 * permission and loads recent photos once that is granted. It then loads the container's photos
 * and reloads them whenever that container item is updated. Each subscription is registered with
 * disposeOnDestroy, so it lasts only as long as this coordinator.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class PhotoPickerCoordinator(
    container: Item<HasPhoto>?,
    val repositories: Repositories,
    val permissionHelper: PermissionHelper,
    val recentPhotosPickerCoordinator: RecentPhotosPickerCoordinator,
    viewState: PhotoPickerViewState,
    eventComposer: PhotoPickerEventComposer,
    resultComposer: PhotoPickerResultComposer
) : BaseCoordinator<PhotoPickerViewState, PhotoPickerEvent, PhotoPickerEventComposer>("PhotoPicker", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()

        composeRecentPhotosPickerEvents()

        // Recent photos are read only when the permission result reports success, so a denied
        // request leaves that list unloaded.
        disposeOnDestroy(permissionHelper.requestStorage().subscribeThreadLocal {
            if (it.success) {
                recentPhotosPickerCoordinator.loadRecentPhotos()
            }
        })

        fireEvent(LoadPhotosEvent)
        // With no container, no update subscription is made, and the initial load above is the
        // only one.
        container?.let {
            disposeOnDestroy(EventBus.onSingleItemUpdated(it).subscribeThreadLocal {
                fireEvent(LoadPhotosEvent)
            })
        }

    }

    private fun composeRecentPhotosPickerEvents() {
        disposeOnDestroy(recentPhotosPickerCoordinator.onSelectPhoto().subscribe {
            fireResult(ToAddPhotoToSelected(it.toPhotoInfo()))
        })
        disposeOnDestroy(recentPhotosPickerCoordinator.onDeselectePhoto().subscribe {
            fireResult(ToRemovePhotoFromSelected(it.toPhotoInfo()))
        })
        // On DoneSelectingEvent, the recent picker's own selection is cleared; every other event
        // is ignored by this listener.
        listenToEvent {
            when (it) {
                is DoneSelectingEvent -> {
                    recentPhotosPickerCoordinator.clearSelected()
                }
                else -> {}
            }
        }
    }
}
