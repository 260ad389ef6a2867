/*
 * Drives the screen that lists photos not yet synced: on creation it connects events to results,
 * fires one query, then re-queries whenever photo data in the databases changes. Destroying it
 * also destroys the injected PhotosCoordinator before the base cleanup.
 */
package org.welvitra.diary.screen.allPhotos

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.extensionFunction.debounceMillis
import org.welvitra.diary.feature.photos.PhotosCoordinator

class AllPhotosCoordinator(
        val photosCoordinator: PhotosCoordinator,
        repositories: Repositories,
        viewState: AllPhotosViewState,
        eventComposer: AllPhotosEventComposer,
        resultComposer: AllPhotosResultComposer) : BaseCoordinator<AllPhotosViewState, AllPhotosEvent, AllPhotosEventComposer>(
        viewState,
        eventComposer,
        resultComposer
) {


    init {
        coordinateDataStreamAndStartEventEmission()

        fireEvent(QueryEvent)

        // Bursts of photo database updates within 200 ms collapse into a single re-query, and the
        // subscription is tied to this coordinator's destruction.
        EventBus.onDatabasesUpdated(PhotoModel).debounceMillis(200)
                .subscribe {
                    fireEvent(QueryEvent)
                }.disposeOnDestroy()
    }


    override fun destroy() {
        photosCoordinator.destroy()
        super.destroy()
    }
}
