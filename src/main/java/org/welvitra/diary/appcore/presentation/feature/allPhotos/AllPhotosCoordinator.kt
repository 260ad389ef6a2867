/*
 * Drives the all-photos screen. On creation it starts event handling, fires a query for photos
 * that are not synced, and fires the query again whenever the photo database is updated. Those
 * updates go through debounceMillisMain(200), so a burst of changes leads to one query. On destroy
 * it tears down the nested photos coordinator before the base cleanup.
 */
package org.welvitra.diary.appcore.presentation.feature.allPhotos

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class AllPhotosCoordinator (
        val photosCoordinator: PhotosCoordinator,
        repositories: Repositories,
        viewState: AllPhotosViewState,
        eventComposer: AllPhotosEventComposer,
        resultComposer: AllPhotosResultComposer
): BaseCoordinator<AllPhotosViewState, AllPhotosEvent, AllPhotosEventComposer>("AllPhotos", viewState, eventComposer, resultComposer) {

    init {
        // Emission is started first so the QueryEvent fired next is handled.
        startEventEmission()
        fireEvent(QueryEvent)
        // Registered with disposeOnDestroy so the subscription ends when the coordinator is
        // destroyed.
        disposeOnDestroy(
                EventBus.onDatabasesUpdated(PhotoModel)
                        .debounceMillisMain(200)
                        .subscribeThreadLocal {
                            fireEvent(QueryEvent)
                        }
        )
    }

    override fun destroy() {
        // This coordinator holds the photosCoordinator and destroys it before its own base
        // cleanup.
        photosCoordinator.destroy()
        super.destroy()
    }
}
