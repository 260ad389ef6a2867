/*
 * Turns thumbnail events into use cases for the architecture layer to run. The initial load and a
 * refresh both map to the same single use case, which loads the note's elements with a version
 * key. All of its parameters come from configs, and the repositories are fetched from the injector
 * on each call.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import business.useCase.WhiteboardUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import presentation.screen.whiteboardThumbnail.WhiteboardThumbnailConfigs

import utils.getRepositories

class WhiteboardThumbnailEventComposer(
    val viewState: WhiteboardThumbnailViewState,
    val configs: WhiteboardThumbnailConfigs,
    val injector: DirectDI
) : EventComposer<WhiteboardThumbnailEvent> {

    override fun toUseCase(event: WhiteboardThumbnailEvent): List<UseCase> {
        return when (event) {
            is LoadEvent, is RefreshEvent -> {
                listOf(
                    WhiteboardUseCase.LoadElementsWithVersionKey(
                        noteId = configs.noteId,
                        rendererVersion = configs.rendererVersion,
                        canvasWidth = configs.canvasWidth,
                        canvasHeight = configs.canvasHeight,
                        backgroundHash = configs.backgroundHash,
                        repositories = injector.getRepositories()
                    )
                )
            }
        }
    }
}
