/*
 * Turns picker events into work. Each event class gets its own filtered stream, which maps to a
 * use case or to results wrapped in JustResult. Values such as container, groupId, addedPhotos and
 * selectedPhotos are read from the shared view state when each event arrives, not when the streams
 * are built. The five streams are returned together as one list.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PermissionHelper
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories

class PhotoPickerEventComposer(
        val viewState: PhotoPickerViewState,
        val permissionHelper: PermissionHelper,
        val repositories: Repositories,
        val photoStorage: PhotoStorage,
        val swatchExtractor: SwatchExtractor): BaseEventComposer<PhotoPickerEvent>() {
    override fun toActionObservable(events: Observable<PhotoPickerEvent>): ArrayList<Observable<out UseCase>> {
        val observables = ArrayList<Observable<out UseCase>>()
        // flatMapMaybe drops the event if the repository finds no item for the container, so no
        // use case is emitted for it.
        observables.add(events.ofType(
                LoadPhotosEvent::class.java)
                .flatMapMaybe { repositories.getItem(viewState.container) }
                .map { PhotoUseCase.GetUIPhotosForContainer(it, viewState.groupId, repositories, viewState.addedPhotos, photoStorage, swatchExtractor) }
        )
        // Emits two results in this order: the add request with a copied snapshot of the
        // selection, then stopping the recent picker.
        observables.add(
                events.ofType(DoneSelectingEvent::class.java).flatMapIterable { listOf<Result>(
                        ToFireAddPhotosRequest(viewState.selectedPhotos.toList()),
                        ToStopPickingRecentPhoto()
                ) }.map { JustResult(it) })
        // A taken photo goes out as a one-element add request, followed by the same stop result
        // that Done emits.
        observables.add(events.ofType(TakePhotoSuccessEvent::class.java)
                .flatMapIterable { listOf<Result>(
                        ToFireAddPhotosRequest(listOf(it.photo)),
                        ToStopPickingRecentPhoto()
                ) }.map { JustResult(it) })
        // Permission is requested again on every pick request, and the outcome picks the ready or
        // the lacking-permission result.
        observables.add(events.ofType(PickPhotoRequestEvent::class.java)
                .flatMap { permissionHelper.requestStorage().toObservable() }
                .map { JustResult(if (it.success) {
                    StartPickingPhotoReady()
                } else {
                    StartPickingPhotoLackingPermission()
                }) }
        )
        // Data class equality drops back-to-back identical moves: two MoveItemEvent(0, 2, 7)
        // events in a row yield one Move. The photo order comes from addedPhotos at the time of
        // the event.
        observables.add(events.ofType(MoveItemEvent::class.java).distinctUntilChanged().map {
            OrderUseCase.Move(viewState.container, viewState.addedPhotos.map { i -> i.photo }, it.from, it.to, repositories)
        })
        return observables
    }
}
