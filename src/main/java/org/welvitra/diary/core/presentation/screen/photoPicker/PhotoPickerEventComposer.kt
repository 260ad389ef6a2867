/*
 * Turns each photo picker event into a list of use cases, reading the shared view state when the
 * event is handled rather than when it was created. Loading and reordering yield real use cases.
 * Done-selecting, photo-taken, gallery and error events become JustResult wrappers that pass a
 * ready result straight through. An empty list means the event has no effect. Move events are
 * deduplicated by identification for the composer's whole lifetime.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper

class PhotoPickerEventComposer(
        val viewState: PhotoPickerViewState,
        val permissionHelper: PermissionHelper,
        val repositories: Repositories,
        val photoFileHelper: PhotoFileHelper
): EventComposer<PhotoPickerEvent>{

    /**
     * This set only grows. For example, two MoveItemEvents with identification 7 give a Move use
     * case for the first and an empty list for the second.
     */
    private val pastMoveItemEventIdentifications: MutableSet<Int> = mutableSetOf()

    /**
     * Because this is a when expression over a sealed class, adding a new PhotoPickerEvent subtype
     * without a branch here fails to compile.
     */
    override fun toUseCase(event: PhotoPickerEvent): List<UseCase> =
            when (event) {

                is LoadPhotosEvent -> {
                    // The container is copied to a local so that the null check below smart-casts
                    // it to non-null.
                    val container = viewState.container
                    if (container == null) {
                        listOf()
                    } else {
                        listOf(PhotoUseCase.GetUIPhotosForContainer(
                                container,
                                viewState.groupId,
                                repositories,
                                viewState.addedPhotos
                        ))
                    }
                }

                is DoneSelectingEvent -> listOf(
                        JustResult(ToFireAddPhotosRequest(viewState.selectedPhotos.toList())),
                        JustResult(ToStopPickingRecentPhoto())
                )

                is TakePhotoSuccessEvent -> listOf(
                        JustResult(ToFireAddPhotosRequest(listOf(event.photo))),
                        JustResult(ToStopPickingRecentPhoto())
                )

                is AddPhotosFromGalleryEvent -> listOf(
                        JustResult(ToFireAddPhotosRequest(event.photos))
                )

                is MoveItemEvent -> {
                    // skip move events that were already handled
                    if (pastMoveItemEventIdentifications.contains(event.identification)) {
                        listOf()
                    } else {
                        // The identification is recorded before the use case runs, so a move that
                        // later fails is still never retried under the same id.
                        pastMoveItemEventIdentifications.add(event.identification)
                        val container = viewState.container
                        // The entities are taken in the current addedPhotos order and passed
                        // alongside event.from and event.to; unlike the load branch, the container
                        // is not null-checked here.
                        val list = viewState.addedPhotos.map { it.entity }
                        listOf(OrderUseCase.Move(
                                container,
                                list,
                                event.from,
                                event.to,
                                repositories
                        ))
                    }
                }

                is UpdateOrderEvent -> {
                    // Update events have no deduplication, unlike moves, and the event itself is
                    // handed to UpdateOrders as well.
                    val container = viewState.container
                    val updateMap = event.updateMap
                    val list = viewState.addedPhotos.map { it.entity }
                    listOf(OrderUseCase.UpdateOrders(
                                container,
                                updateMap,
                                list,
                                repositories.photos,
                                event
                    ))
                }

                is PickPhotoErrorEvent -> listOf(JustResult(NotifyPickPhotoError(event.error)))
            }

}
