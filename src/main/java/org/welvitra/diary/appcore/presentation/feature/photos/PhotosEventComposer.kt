/*
 * Turns each photos event into the use case that serves it, passing along the repositories,
 * storage, swatch extractor and downloader it holds. Query and load-more events both build a
 * timeline photo load with the current photos and the count limit. Download requests build a
 * download that prefers the thumbnail.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.PhotosDownloader
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.SwatchExtractor

class PhotosEventComposer(val viewState: PhotosViewState,
                                    val repositories: Repositories,
                                    val photoStorage: PhotoStorage,
                                    val swatchExtractor: SwatchExtractor,
                                    val photosDownloader: PhotosDownloader): EventComposer<PhotosEvent> {

    override fun toUseCase(event: PhotosEvent): List<UseCase> {
        return when (event) {
            is QueryEvent -> {
                listOf(PhotoUseCase.GetPhotosFromTimeline(event.entriesQuerySpec, repositories, viewState.photos, photoStorage, swatchExtractor, viewState.photosCountLimit))
            }
            is LoadMoreEvent -> {
                // Load-more grows the stored spec, since the event carries none. A limit of 100
                // becomes 150, and once the success writes that spec back, the next load-more asks
                // for 200.
                val spec = with(viewState.entriesQuery) {
                    copy(limit = this.limit + 50)

                }
                listOf(PhotoUseCase.GetPhotosFromTimeline(spec, repositories, viewState.photos, photoStorage, swatchExtractor, viewState.photosCountLimit))
            }
            is RequestPhotoDownloadEvent -> listOf(PhotoUseCase.RequestDownloadPreferThumbnail(event.container, event.photo, photosDownloader, repositories))
        }
    }
}
