/*
 * Maps each medias event to one GetMediasFromTimeline use case, reading the shared view state when
 * the event is mapped.
 */
package org.welvitra.diary.core.presentation.screen.medias

import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class MediasEventComposer(val viewState: MediasViewState, val repositories: Repositories): EventComposer<MediasEvent> {
    override fun toUseCase(event: MediasEvent): List<UseCase> {
        // LoadMoreEvent asks for at least 20 more than loaded, e.g. 40 loaded gives 60 and null
        // gives 20.
        return when (event) {
            is QueryEvent -> listOf(JIFileUseCase.GetMediasFromTimeline(event.configs.toTimelineConfigs(), repositories, viewState.limit))
            is LoadMoreEvent -> listOf(JIFileUseCase.GetMediasFromTimeline(viewState.configs, repositories, viewState.limit, minimumMediaCount = (viewState.medias?.size ?: 0) + 20))
        }
    }

}
