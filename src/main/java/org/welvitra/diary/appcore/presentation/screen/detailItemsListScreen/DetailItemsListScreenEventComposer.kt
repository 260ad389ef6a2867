/*
 * Turns each screen event into the use cases that carry it out. The use cases get the view state's
 * model and the repositories, photo and connectivity components passed in at construction. The
 * when has no else branch, so a new event subclass must get a branch here.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

class DetailItemsListScreenEventComposer(
        val viewState: DetailItemsListScreenViewState,
        val repositories: Repositories,
        val photoStorage: PhotoStorage,
        val processKeeper: ProcessKeeper,
        val swatchExtractor: SwatchExtractor,
        val photosUploader: PhotosUploader,
        val connectivity: Connectivity
): EventComposer<DetailItemsListScreenEvent> {
    override fun toUseCase(event: DetailItemsListScreenEvent): List<UseCase> {
        // SearchEvent yields only a JustResult wrapping ToUpdateSearchKey, which the result
        // composer turns into the search flag.
        return when (event) {
            is SearchEvent -> listOf(JustResult(ToUpdateSearchKey))
            is NewItemWithTitleEvent -> {
                // The new item is created for the model held by the view state.
                listOf(DetailItemUseCase.NewItemWithTitle(event.title, viewState.model, repositories))
            }
            is RenameEvent -> {
                // The new title is applied through applyChangeCopy, and the item is then saved as
                // an edited entity.
                listOf(EntityUseCase.SaveEdited(event.detailItem.applyChangeCopy { title = event.newTitle }, repositories))
            }
            is SetAvatarEvent -> {
                // The person is cast to PhotoContainer and the photo becomes its single photo.
                listOf(PhotoUseCase.SetPhotoToSinglePhotoContainer(
                        event.photo,
                        event.person as PhotoContainer,
                        repositories, photoStorage,
                        processKeeper, swatchExtractor, photosUploader, connectivity))
            }
            is ToggleArchiveEvent -> {
                // Flips the archived flag, so an archived item is saved unarchived and the other
                // way round.
                listOf(EntityUseCase.SaveEdited(event.item.applyChangeCopy { archived = !archived }, repositories))
            }
        }
    }
}
