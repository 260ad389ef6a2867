/*
 * Turns a list of media ids into viewable media through a use-case flow: each id found in the
 * jiFiles repository becomes a ViewingMedia.OfMedia, and useCaseFlow is given the Error
 * constructor for building the failure result.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.ui.toUIJIFile
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

object PhotosViewerUseCase {
    data class GetMedias(
        val medias: List<String>,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val photos = mutableListOf<ViewingMedia>()

            // Ids without a stored file are skipped
            medias.forEach {
                val jFile = repositories.jiFiles.getItem(it) ?: return@forEach
                photos.add(ViewingMedia.OfMedia(jFile.toUIJIFile(repositories)))
            }
            // items carries every requested id, skipped ones included, so with ids [a, b, c] and
            // only b stored, photos has one entry and items has three.
            Success(photos, medias)
        }

        class Error(error: Throwable) : ErrorResult(error)
        class Success(val photos: List<ViewingMedia>, val items: List<String>) : SuccessResult
    }
}
