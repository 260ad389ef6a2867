/*
 * Turns each picker event into the use cases or ready-made results that run for it, reading the
 * container, group, added photos and selected photos from the view state. Loading resolves the
 * container from the repositories synchronously. Selection, camera and gallery events become
 * JustResult add requests, and reorder events become OrderUseCase calls. Repeated move
 * identifications are filtered out through a set that lasts as long as the composer.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import com.badoo.reaktive.maybe.blockingGet
import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.SwatchExtractor

class PhotoPickerEventComposer(
    val viewState: PhotoPickerViewState,
    val permissionHelper: PermissionHelper,
    val repositories: Repositories,
    val photoStorage: PhotoStorage,
    val swatchExtractor: SwatchExtractor
) :
    EventComposer<PhotoPickerEvent> {
    // move events with these identifications are ignored
    private val pastMoveItemEventIdentifications: MutableSet<Int> = mutableSetOf()

    override fun toUseCase(event: PhotoPickerEvent): List<UseCase> {
        // Done and camera-success events both fire the add request and stop recent-photo picking,
        // while a gallery add only fires the request.
        return  when(event) {
            is LoadPhotosEvent -> {
                // blockingGet waits for the repository lookup; a null container in the view state
                // or an empty lookup both give an empty list, so no load runs.
                viewState.container?.run {
                    val container = repositories.getItem(this).blockingGet()
                    listOfNotNull(container?.run {
                        PhotoUseCase.GetUIPhotosForContainer(
                            this,
                            viewState.groupId,
                            repositories,
                            viewState.addedPhotos
                        )
                    })
                } ?: emptyList()
            }

            is DoneSelectingEvent -> listOf(JustResult(ToFireAddPhotosRequest(viewState.selectedPhotos.toList())), JustResult(ToStopPickingRecentPhoto()))

            is TakePhotoSuccessEvent -> listOf(JustResult(ToFireAddPhotosRequest(listOf(event.photo))), JustResult(ToStopPickingRecentPhoto()))

            is AddPhotosFromGalleryEvent -> listOf(JustResult(ToFireAddPhotosRequest(event.photos)))

            is MoveItemEvent -> {
                // For example, a first MoveItemEvent(2, 0, 7) yields one Move over the added
                // photos' entities, and any later event with identification 7 yields nothing,
                // whatever its positions.
                if (event.identification in pastMoveItemEventIdentifications) {
                    emptyList()
                } else {
                    pastMoveItemEventIdentifications.add(event.identification)
                    listOf(OrderUseCase.Move(viewState.container, viewState.addedPhotos.map {it.entity}, event.from, event.to, repositories))
                }
            }
            is UpdateOrderEvent -> {
                listOf(OrderUseCase.UpdateOrders(viewState.container, event.updateMap, viewState.addedPhotos.map{it.entity}, repositories.photos, event))
            }
        }
    }
}
