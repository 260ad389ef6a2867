/*
 * Turns the list screen's event stream into use cases, one observable per event type. Each branch
 * picks its events with ofType and maps each one to a use case. The viewState is read when each
 * event arrives, so its current model picks the repository through repositories.forModel. Favorite
 * toggles go through saveCopy. Archive events whose container is not Archivable are dropped.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.HasCoverRepository
import org.welvitra.diary.appcore.data.repository.base.HasSwatchesRepository
import org.welvitra.diary.core.entity.Archivable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy
import org.welvitra.diary.appcore.extensionFunction.updateDateLastChanged

class DetailItemsListEventComposer<T : DetailItem> (
        val viewState: DetailItemsListViewState<T>,
        val repositories: Repositories,
        val photoStorage: PhotoStorage,
        val photosDownloader: PhotosDownloader,
        val swatchExtractor: SwatchExtractor,
        val photosUploader: PhotosUploader

) : BaseEventComposer<DetailItemsListEvent>() {
    /**
     * An event that matches no ofType branch yields no use case. Each branch stays its own
     * observable in the returned list.
     */
    override fun toActionObservable(events: Observable<DetailItemsListEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType<QueryEvent>().map {
                    // Query gets the model and the detailItems held in viewState at the moment the
                    // event is mapped, plus the storage and downloader for photos.
                    DetailItemUseCase.Query<T>(it.querySpec,viewState.model,viewState.detailItems, repositories, photoStorage, photosDownloader)
                },
                events.ofType<MarkAsFavoriteEvent>().map {
                    // The flag is set on the clone made in saveCopy, not on it.container itself.
                    saveCopy(it.container) { it.favorite = true }
                },
                events.ofType<UnFavoriteEvent>().map {
                    saveCopy(it.container) { it.favorite = false }
                },
                events.ofType<DeleteEvent>().map {
                    // Only the item's id is passed, so deletion goes through the repository chosen
                    // for the current model.
                    DetailItemUseCase.Delete(it.item.id, repositories.forModel(viewState.model))
                },
                events.ofType<SetCoverEvent>().map {
                    // The model's repository is passed as a HasCoverRepository, along with the
                    // photo, the swatch extractor, the environment from DI and the uploader.
                    CoverUseCase.SetCover(it.item, repositories.forModel(viewState.model) as HasCoverRepository<HasCover>, repositories, it.photo, photoStorage, swatchExtractor, DI.environment, photosUploader)
                },
                events.ofType<RemoveCoverEvent>().map {
                    CoverUseCase.RemoveCover(it.item, repositories.forModel(viewState.model) as HasCoverRepository<HasCover>, repositories)
                },
                events.ofType<SetCustomColorEvent>().map {
                    CoverUseCase.SetCustomSwatches(it.color, it.id, repositories.forModel(viewState.model) as HasSwatchesRepository<out HasSwatches>, swatchExtractor)
                },
                events.ofType<RequestPhotoDownloadEvent>().map {
                    PhotoUseCase.RequestDownloadPreferThumbnail(it.container, it.photo, photosDownloader)
                },
                events.ofType<ArchiveEvent>().filter { it.container is Archivable }.map {
                    EntityUseCase.SaveEdited((it.container as Archivable).applyChangeCopy { archived = true }, repositories)
                }
        )
    }

    /** Saves a copy of [item] with its last-changed date updated and [function] applied. */
    private fun saveCopy(item: DetailItem, function: (DetailItem) -> Unit): UseCase {
        // Both the date update and the mutation act on the object returned by clone(), not on the
        // item that was passed in.
        return (item as Entity).clone().run {
            // The date is updated before function runs, so function sees the object with its new
            // last-changed date.
            updateDateLastChanged()
            function(this as DetailItem)
            // The edited clone is the one that gets saved, wrapped as a SaveEdited use case.
            EntityUseCase.SaveEdited(this, repositories)
        } as UseCase
    }
}
