/*
 * Turns use case results into a new MediasViewState. A GetMediasFromTimeline start switches the
 * state to loading. A success stores the returned configs, medias, limit and hasMore flag. Any
 * other result is passed to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.medias

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class MediasResultComposer(viewState: MediasViewState) : BaseResultComposer<MediasViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: MediasViewState): MediasViewState =  when (result) {
        is JIFileUseCase.GetMediasFromTimeline.Started -> {
            state.startLoading()
        }
        is JIFileUseCase.GetMediasFromTimeline.Success -> {
            state.dataUpdated(result.configs, result.medias, result.limit, result.hasMore)
        }
        else -> super.updateState(result, state)
    }
}
