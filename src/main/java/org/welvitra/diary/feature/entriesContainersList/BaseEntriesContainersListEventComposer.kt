/*
 * Maps list-screen events to actions: each event subclass is picked out with ofType and turned
 * into a command or use case bound to the injected repositories. Favorite and delete become Com
 * commands, which BaseEntriesContainersListActionComposer turns into results; the others become
 * business use cases. The cover and swatch actions cast the repository to the cover or swatches
 * repository type, so they rely on the container repository also implementing those interfaces.
 */
package org.welvitra.diary.feature.entriesContainersList

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.ToDisplayProgress
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.CoverUseCase
import org.welvitra.diary.business.usecase.EntriesContainerUseCase
import org.welvitra.diary.business.usecase.PhotoUseCase
import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.HasCoverRepository
import org.welvitra.diary.data.repository.HasSwatchesRepository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.data.repository.photo.PhotoInfo
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.HasCover
import org.welvitra.diary.screen.base.HasSwatches

open class BaseEntriesContainersListEventComposer<T: EntriesContainer>(
        open val repository: EntriesContainerRepository<T>,
        val photoRepository: PhotoRepository,
        val photosDownloader: PhotosDownloader,
        val clazz: Class<T>,
        val photoStorage: PhotoStorage
): BaseEventComposer<BaseEntriesContainersListEvent>() {
    override fun toActionObservable(events: Observable<BaseEntriesContainersListEvent>): ArrayList<Observable<out Action>> {

        val markAsFavorite = events.ofType(MarkAsFavoriteEvent::class.java)
                .map { Com.FavoriteEntriesContainer(it.container.id, clazz, repository) }

        val unFavorite = events.ofType(UnFavoriteEvent::class.java)
                .map { EntriesContainerUseCase.UnFavorite(it.container.id, repository) }

        val deleteEntriesContainer = events.ofType(DeleteEvent::class.java).map { Com.DeleteEntriesContainer<T>(
                it.container.id, repository
        ) }


        // The item's list position travels with the download, so its success result can mark only
        // that row as changed.
        val downloadPhoto = events.ofType(DownloadPhoto::class.java).map { PhotoUseCase.DownloadPhotoFileForItemFromList(
                it.itemPosition, it.photoId, photoRepository, photosDownloader
        ) }

        // flatMapIterable emits two actions per event, in order: first a JustResult that shows the
        // progress dialog, then the SetCover use case; the result composer hides the dialog on
        // SetCover.Success.
        val setCover = events.ofType(SetCoverEvent::class.java).flatMapIterable {
            listOf(
                    JustResult(ToDisplayProgress),
                    CoverUseCase.SetCover(
                        it.id,
                        clazz as Class<out HasCover>,
                        repository as HasCoverRepository<out HasCover>,
                        photoRepository,
                        PhotoInfo.UriPhoto(it.photo.uri, it.photo.inputStream),
                        photoStorage
                )) }

        val removeCover = events.ofType(RemoveCoverEvent::class.java).map {
            CoverUseCase.RemoveCover(it.id, repository as HasCoverRepository<out HasCover>, photoRepository, photoStorage)
        }

        // No progress action precedes this one, unlike setCover.
        val setCustomColor = events.ofType(SetCustomColorEvent::class.java).map {
            CoverUseCase.SetCustomSwatches(it.color, it.id, repository as HasSwatchesRepository<out HasSwatches>
        ) }
        return arrayListOf(markAsFavorite, unFavorite, deleteEntriesContainer, downloadPhoto, setCover, removeCover, setCustomColor)
    }

}
