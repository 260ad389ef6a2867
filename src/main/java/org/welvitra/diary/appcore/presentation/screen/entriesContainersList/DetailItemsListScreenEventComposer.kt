/*
 * Turns detail-items list screen events into use cases. Each handled event subclass is filtered
 * out of the incoming stream and mapped to one use-case object, built from the injected
 * repositories and photo services. Queries, creation, deletion, rename, avatar change and archive
 * toggling are covered. Any other subclass, such as the search event, gets no use case here.
 * Rename and archive toggling both change the event's item through applyChangeCopy and save the
 * result with the same SaveEdited use case.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

class DetailItemsListScreenEventComposer(
        val viewState: DetailItemsListScreenViewState,
        val repository: EntryDetailItemRepository<*>,
        val repositories: Repositories,
        val model: EntityModel<out DetailItem>,
        val photoStorage: PhotoStorage,
        val processKeeper: ProcessKeeper,
        val swatchExtractor: SwatchExtractor,
        val photosUploader: PhotosUploader,
        val connectivity: Connectivity
) : BaseEventComposer<DetailItemsListScreenEvent>() {
    /**
     * Returns one observable per handled event type. Because ofType filters by class, each event
     * reaches only the mapper for its own subclass.
     */
    override fun toActionObservable(events: Observable<DetailItemsListScreenEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf (
                events.ofType(QueryEvent::class.java).map   { mapQuery(it) },
                events.ofType(NewItemWithTitleEvent::class.java).map  { mapNewItemWithTitle(it) },
                events.ofType(DeleteItemEvent::class.java).map        { mapDelete(it) },
                events.ofType(RenameEvent::class.java).map        { mapRename(it) },
                events.ofType(SetAvatarEvent::class.java).map        { mapSetAvatar(it) },
                events.ofType(ToggleArchiveEvent::class.java).map        { mapToggleArchive(it) }
        )

    }

    /**
     * The query use case receives the items currently held in the view state along with the spec.
     * The repository is cast unchecked to NewRepository<DetailItem>.
     */
    private fun mapQuery(event: QueryEvent) =
            EntityUseCase.Query(event.spec, viewState.entryItems, repository as NewRepository<DetailItem>)

    /**
     * Only the title comes from the event; the model decides which kind of detail item is created.
     */
    private fun mapNewItemWithTitle(event: NewItemWithTitleEvent) =
            DetailItemUseCase.NewItemWithTitle(event.title, model, repositories)

    /**
     * Only the id travels with the event, and the repository gets the same unchecked cast as for
     * queries.
     */
    private fun mapDelete(event: DeleteItemEvent) =
            DetailItemUseCase.Delete(event.id, repository as NewRepository<DetailItem>)

    /**
     * The title is set to newTitle inside applyChangeCopy, and the resulting entity is what
     * SaveEdited persists.
     */
    private fun mapRename(event: RenameEvent) =
            EntityUseCase.SaveEdited(
                    entity = event.detailItem.applyChangeCopy { title =  event.newTitle },
                    repositories = repositories)

    /**
     * The event's photo path and person become the file path and the single-photo container. All
     * other arguments are the injected photo, process and connectivity services.
     */
    private fun mapSetAvatar(event: SetAvatarEvent) =
            PhotoUseCase.SetPhotoToSinglePhotoContainer(
                    filePath = event.photo,
                    photoContainer = event.person,
                    repositories = repositories,
                    photoStorage = photoStorage,
                    processKeeper = processKeeper,
                    swatchExtractor = swatchExtractor,
                    photosUploader = photosUploader,
                    connectivity = connectivity
            )

    /**
     * Flips archived on the applyChangeCopy result, so true becomes false; the same event fired
     * twice restores the original value.
     */
    private fun mapToggleArchive(event: ToggleArchiveEvent)  =
            EntityUseCase.SaveEdited(
                    entity = event.item.applyChangeCopy { archived = !archived },
                    repositories = repositories
            )
}
