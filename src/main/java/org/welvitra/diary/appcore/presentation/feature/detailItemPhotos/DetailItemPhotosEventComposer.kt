/*
 * Maps the photos feature's events to use cases. Each mapping reads the current view state at the
 * moment the event is handled.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.core.data.Repositories

class DetailItemPhotosEventComposer(val viewState: DetailItemPhotosViewState, val repositories: Repositories): EventComposer<DetailItemPhotosEvent> {
    /**
     * This when covers every subtype of the sealed event type, so adding a new event won't compile
     * until it is mapped here.
     */
    override fun toUseCase(event: DetailItemPhotosEvent): List<UseCase> = when(event) {

        LoadGalleryEvent -> listOf(DetailItemUseCase.LoadGallery(viewState.detailItem, repositories))
    }
}
