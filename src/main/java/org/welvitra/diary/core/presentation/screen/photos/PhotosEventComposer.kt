/*
 * Maps photos events to use cases that load photos from the timeline.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class PhotosEventComposer(val viewState: PhotosViewState, val repositories: Repositories) : EventComposer<PhotosEvent> {
    /**
     * Each event yields exactly one GetPhotosFromTimeline, passing the view state's photo count
     * limit through unchanged.
     */
    override fun toUseCase(event: PhotosEvent): List<UseCase> = when (event) {
        is QueryEvent -> listOf(PhotoUseCase.GetPhotosFromTimeline(event.entriesQuerySpec, repositories, viewState.photosCountLimit))
        LoadMoreEvent -> {
            val targetEntryQuerySpec = viewState.entriesQuery.let {
                // The limit grows by 100 from the view state's current query, for example 50
                // becomes 150, and copy keeps every other query field.
                val newLimit = it.limit + 100
                return@let it.copy(limit = newLimit)
            }
            listOf(PhotoUseCase.GetPhotosFromTimeline(targetEntryQuerySpec, repositories, viewState.photosCountLimit))
        }
    }
}
