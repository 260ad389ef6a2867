/*
 * Turns each screen event into the ordered list of use cases that carries it out, and gives each
 * one the dependencies it needs. The when is an expression over a sealed class, so a new event
 * subclass must get its own branch here.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import presentation.screen.allPhotos.AllPhotosUseCase

class AllPhotosEventComposer(
        val viewState: AllPhotosViewState,
        val repositories: Repositories,
        val processKeeper: ProcessKeeper,
        val connectivity: Connectivity,
        val environment: Environment,
        val preferences: Preferences
): EventComposer<AllPhotosEvent> {
    override fun toUseCase(event: AllPhotosEvent): List<UseCase> {
        return when (event) {
            is QueryEvent -> {
                listOf(PhotoUseCase.GetNotSyncedPhotos(repositories, environment))
            }
            is UploadEvent -> {
                // The not-synced list is fetched again right after Upload, so the screen shows the
                // updated state.
                listOf(
                        PhotoUseCase.Upload(event.photos, repositories, processKeeper, connectivity, true),
                        PhotoUseCase.GetNotSyncedPhotos(repositories, environment)
                )
            }
            is DeleteEvent -> {
                // Unlike the upload branch, no query follows the delete here.
                listOf(
                        PhotoUseCase.Delete(event.photo, null, repositories)
                )
            }
            is ToggleAutoBackupOnWifiOnlyEvent -> {
                // The coordinator watches this use case's Success result to decide whether to
                // start uploading.
                listOf(
                        AllPhotosUseCase.ToggleAutoBackupOnWifiOnly(preferences)
                )
            }
        }
    }
}
