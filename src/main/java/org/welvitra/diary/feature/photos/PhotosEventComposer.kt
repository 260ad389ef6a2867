/*
 * Turns photo-screen events into timeline photo use cases. A query event runs the spec it carries.
 * A load-more event reruns the current view-state spec with a larger limit. Both read
 * viewState.photos at mapping time, so they see whatever the result composer last stored.
 */
package org.welvitra.diary.feature.photos

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories

class PhotosEventComposer(
        val viewState: PhotosViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage,
        val swatchExtractor: SwatchExtractor
): BaseEventComposer<PhotosEvent>() {

    override fun toActionObservable(events: Observable<PhotosEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
            events.ofType(QueryEvent::class.java)
                    .map { PhotoUseCase.GetPhotosFromTimeline(it.entriesQuerySpec, repositories, viewState.photos, photoStorage, swatchExtractor) },
            events.ofType(LoadMoreEvent::class.java)
                    .filter { viewState.entriesQuery.limit != Long.MAX_VALUE }
                    .map {
                        // Grows the limit by 50; for example, 100 becomes 150. Only the copy goes
                        // into the use case, and the view state keeps its old spec until a result
                        // arrives.
                        val query = viewState.entriesQuery.copy(limit = viewState.entriesQuery.limit + 50)
                        PhotoUseCase.GetPhotosFromTimeline(query, repositories, viewState.photos, photoStorage, swatchExtractor)
                    }
        )
    }
}
