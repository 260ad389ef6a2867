/*
 * Maps each detail-screen event to the list of use cases that will carry it out, reading the
 * current item and its loaded data from the shared view state. Most edits become
 * EntityUseCase.SaveEdited over viewState.data, with a lambda that returns a copy holding one
 * changed field. Cover, swatch and avatar events cast the data to the interface they need and pass
 * the repository chosen by the item's model. Every branch except GotDataEvent, DeleteEvent,
 * LoadCoverEvent and ChangeEntriesSortEvent reads the lateinit data, so gotData must have run
 * before those events arrive.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.applyChangeCopy

/**
 * Converts user events into use cases.
 */
class DetailItemEntriesEventComposer<T : DetailItem>(
    val viewState: DetailItemEntriesViewState<T>,
    val repositories: Repositories,
    val photoStorage: PhotoStorage,
    val swatchExtractor: SwatchExtractor,
    val processKeeper: ProcessKeeper,
    val connectivity: Connectivity
) : EventComposer<DetailItemEntriesEvent> {
    /**
     * The when has no else branch, so it must cover every DetailItemEntriesEvent subtype, and each
     * new event has to be added here. Each branch yields one use case, except sorting, which
     * yields none.
     */
    override fun toUseCase(event: DetailItemEntriesEvent): List<UseCase> {
        return when (event) {
            is GotDataEvent -> {
                // Incoming data needs no work, so it is wrapped as a ready ToUpdateData result.
                // The result composer then stores it through gotData.
                listOf<UseCase>(JustResult(ToUpdateData(event.data as DetailItem)))
            }
            is LoadCoverEvent -> {
                // Passes the photo id together with the environment's canDisplayWebp flag.
                listOf(PhotoUseCase.GetDisplayableFile(event.photoId, repositories, photoStorage, DI.environment.canDisplayWebp))
            }
            is ToggleFavoriteEvent -> {
                // The save starts from a fresh item built from the loaded data, not from the data
                // object itself.
                listOf(
                    EntityUseCase.SaveEdited(
                        viewState.data.toItem(),
                        repositories
                    ) {
                        applyChangeCopy {
                            // Inverts the value held in the copy, so each toggle flips whatever
                            // the loaded data had, for example true becomes false.
                            favorite = !this.favorite
                        }
                    }
                )
            }
            is DeleteEvent -> {
                // Needs only the id and the repository for the item's model, so it works from
                // viewState.item even before any data is loaded.
                listOf(
                    DetailItemUseCase.Delete(
                        viewState.item.id,
                        repositories.forModel(viewState.item.model)
                    )
                )
            }
            is SetCoverEvent -> {
                // The data must implement HasCover or this cast throws. The repository cast is
                // unchecked because of generics, so a mismatch does not fail here.
                listOf(
                    CoverUseCase.SetCover(
                        (viewState.data as HasCover).toItem(),
                        repositories.forModel(viewState.item.model) as Repository<HasCover>,
                        repositories,
                        event.photo,
                        photoStorage,
                        swatchExtractor
                    )
                )
            }
            is RemoveCoverEvent -> {
                // Has the same cast preconditions as SetCover. Removing a cover takes no photo
                // storage or swatch extractor.
                listOf(
                    CoverUseCase.RemoveCover(
                        (viewState.data as HasCover).toItem(),
                        repositories.forModel(viewState.item.model) as Repository<HasCover>,
                        repositories
                    )
                )
            }
            is SetCustomColorEvent -> {
                // The loaded data must implement HasSwatches, or the cast throws.
                listOf(
                    CoverUseCase.SetCustomSwatches(event.color, (viewState.data as HasSwatches).toItem(), repositories)
                )
            }
            is SetTitleEvent -> {
                // Follows the same copy-and-save path as the favorite toggle, replacing only the
                // title with the event's value.
                listOf(
                    EntityUseCase.SaveEdited(
                        viewState.data.toItem(),
                        repositories
                    ) {
                        applyChangeCopy {
                            title = event.title
                        }
                    }
                )
            }
            is SetDescriptionEvent -> {
                // Only data implementing HasDescription gets past this cast.
                listOf(
                    EntityUseCase.SaveEdited(
                        (viewState.data as HasDescription).toItem(),
                        repositories
                    ) {
                        applyChangeCopy {
                            description = event.description
                        }
                    }
                )
            }
            is SetAvatarEvent -> {
                // Targets single-photo containers and, unlike the cover use cases, also receives
                // the connectivity component.
                listOf(
                    PhotoUseCase.SetPhotoToSinglePhotoContainer(event.photo, (viewState.data as PhotoContainer).toItem(), repositories, photoStorage, swatchExtractor, connectivity)
                )
            }
            is ChangeEntriesSortEvent -> {
                // Sorting produces no use case in this composer.
                emptyList()
            }
        }
    }
}
