/*
 * Applies use case results to the medias viewer state. A successful GetMedias stores the loaded
 * media. Every other result falls back to the base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class MediasViewerResultComposer(viewState: MediasViewerViewState) :
    BaseResultComposer<MediasViewerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: MediasViewerViewState): MediasViewerViewState {
        with(state) {
            return@updateState when (result) {
                is PhotosViewerUseCase.GetMedias.Success -> {
                    // gotMedias mutates the given state in place and returns that same instance,
                    // so the returned state is the input object.
                    gotMedias(result.photos, result.items)
                }
                else -> super.updateState(result, state)
            }
        }
    }
}
