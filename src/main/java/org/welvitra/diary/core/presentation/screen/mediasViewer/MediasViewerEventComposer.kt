/*
 * Maps medias viewer events to the use cases the coordinator runs. Both handled event kinds
 * produce a single GetMedias use case that reads through the injected repositories.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

import presentation.screen.mediasViewer.MediasViewerConfigs

class MediasViewerEventComposer internal constructor(
    val viewState: MediasViewerViewState,
    val repositories: Repositories
):
    EventComposer<MediasViewerEvent> {
    override fun toUseCase(event: MediasViewerEvent): List<UseCase> {
        return when (event) {
            is LoadMediasEvent -> listOf(PhotosViewerUseCase.GetMedias(event.medias, repositories))
            is UpdateConfigsEvent -> {
                val configs = event.configs.toMediasViewerConfigs()
                // UpdateConfigsEvent must carry configs that convert to
                // MediasViewerConfigs.Medias. Any other kind throws IllegalStateException instead
                // of producing a use case.
                if (configs !is MediasViewerConfigs.Medias) throw IllegalStateException()
                listOf(PhotosViewerUseCase.GetMedias(configs.medias, repositories))
            }


        }
    }
}
