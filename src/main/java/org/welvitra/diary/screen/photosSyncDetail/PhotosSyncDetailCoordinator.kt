/*
 * Drives the photo sync detail screen: it starts the base coordinator's event-to-state wiring,
 * then subscribes to the repository's not-synced photos on the given Realm. Each GotData emission
 * becomes a GotPhotos result carrying the three lists unchanged, and each Updated emission becomes
 * a DataUpdatedEvent that goes back through the event composer.
 */
package org.welvitra.diary.screen.photosSyncDetail

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ResultComposer
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.PhotosDataUpdate

class PhotosSyncDetailCoordinator(
    photoRepository: PhotoRepository,
    viewState: PhotosSyncDetailViewState,
    eventComposer: PhotosSyncDetailEventComposer,
    resultComposer: ResultComposer,
    realm: Realm,
    schedulers: Schedulers
): BaseCoordinator<PhotosSyncDetailViewState, PhotosSyncDetailEvent, UseCaseActionComposer, PhotosSyncDetailEventComposer>(
    viewState,
    UseCaseActionComposer(),
    eventComposer,
    resultComposer,
    realm,
    schedulers
) {
    init {
        // Called before the repository subscription opens, so the wiring is started before any
        // GotData or Updated emission is handled.
        coordinateDataStreamAndStartEventEmission()
        val disposable = photoRepository.getNotSyncedPhotosAndObserveDataChange(realm)
            .subscribe {
                when(it) {
                    is PhotosDataUpdate.GotData -> fireResult(GotPhotos(it.waitForWifi, it.waitForDrive, it.failToSync))
                    is PhotosDataUpdate.Updated -> fireEvent(DataUpdatedEvent())
                }
            }
        // Only disposeOnDestroy keeps the subscription; this class holds no other reference to it.
        disposeOnDestroy(disposable)
    }
}
