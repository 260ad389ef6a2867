package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.HasDescription
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.NewRepository
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.welvitra.diary.core.extensionFunction.model

/**
 * The uploader, connectivity and process keeper are passed only to the avatar use case.
 * `repositories` is passed to nearly every use case.
 */
class DetailItemEventComposer(
    val viewState: DetailItemViewState,
    val photosUploader: PhotosUploader,
    val connectivity: Connectivity,
    val processKeeper: ProcessKeeper,
    val repositories: Repositories
) : EventComposer<DetailItemEvent> {

    /**
     * An empty list means the event needs no work here, as with a timeline sort change.
     */
    override fun toUseCase(event: DetailItemEvent): List<UseCase> {
        // Used as an expression with no else branch, this when must cover every event type, so
        // each new DetailItemEvent type needs a branch here.
        return when (event) {
            is UndoConsumeTodoSectionEvent -> {
                // Only the section's id is passed on, not the whole section object.
                listOf(TodoSectionUseCase.UndoConsumed(event.todoSection.id, repositories = repositories))
            }
            is LoadPhotoEvent -> listOf(PhotoUseCase.GetDisplayableFile(event.photoId, repositories, repositories.photoStorage, DI.environment.canDisplayWebp))
            is ToggleFavoriteEvent -> {
                // The favorite flag is negated from whatever the view state holds now, so two
                // toggles in a row give back the first value.
                val entity = viewState.detailItem.applyChangeCopy { favorite = !favorite }
                listOf(EntityUseCase.SaveEdited(entity, repositories))
            }
            is DeleteEvent -> {
                // The item's model picks its repository through `forModel`. The cast throws
                // ClassCastException if the item is not an Entity.
                val model = (viewState.detailItem as Entity).model()
                listOf(DetailItemUseCase.Delete(viewState.detailItem.id, repositories.forModel(model)))
            }
            is SetCoverEvent -> {
                // The repository is cast unchecked to NewRepository<HasCover>, so a mismatch shows
                // up only when the use case calls it.
                listOf(CoverUseCase.SetCover(viewState.detailItem as HasCover, repositories.forModel((viewState.detailItem as Entity).model())
                        as NewRepository<HasCover>, repositories, event.photo, repositories.photoStorage, repositories.swatchExtractor))
            }

            is RemoveCoverEvent -> listOf(CoverUseCase.RemoveCover(viewState.detailItem as HasCover, repositories.forModel((viewState.detailItem as Entity).model())
                    as NewRepository<HasCover>, repositories))
            is SetCustomColorEvent -> listOf(CoverUseCase.SetCustomSwatches(event.color, viewState.detailItem as HasSwatches, repositories))
            is SetTitleEvent -> {
                // The title comes from the event, and the rest of the item comes from the view
                // state.
                listOf(EntityUseCase.SaveEdited(viewState.detailItem.applyChangeCopy { title = event.title }, repositories))
            }
            is SetDescriptionEvent -> {
                // Only items that implement HasDescription can take this event; any other item
                // fails at the cast.
                listOf(EntityUseCase.SaveEdited((viewState.detailItem as HasDescription).applyChangeCopy { description = event.description }, repositories))
            }
            is SetAvatarEvent -> listOf(PhotoUseCase.SetPhotoToSinglePhotoContainer(event.photo, viewState.detailItem as PhotoContainer, repositories, repositories.photoStorage, processKeeper,
                    repositories.swatchExtractor, photosUploader, connectivity))
            is ChangeTimelineSortEvent -> emptyList()
        }

    }


}
