/*
 * Turns each photos viewer event into a list of use cases. A photos load becomes a
 * repository-backed GetPhotos use case for the state's container and group. A files load wraps the
 * state's files as FileOnly photos in a JustResult, with no repository call.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

class PhotosViewerEventComposer(val viewState: PhotosViewerViewState, val repositories: Repositories):
        EventComposer<PhotosViewerEvent> {
    override fun toUseCase(event: PhotosViewerEvent): List<UseCase> {
        return when (event) {
            is LoadPhotosEvent -> {
                // Throws NullPointerException when the state has no container; only this branch
                // needs one.
                val container = viewState.container!!
                listOf(PhotosViewerUseCase.GetPhotos(container, viewState.groupId, repositories))
            }
            is LoadFromFilesEvent -> {
                // One FileOnly entry per file, so three files give three entries.
                val result = ToDisplayFiles(viewState.files.map { ViewingPhoto.FileOnly(it) })
                listOf(JustResult(result))
            }
        }


    }
}
