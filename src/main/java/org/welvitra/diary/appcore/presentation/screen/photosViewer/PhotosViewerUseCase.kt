/*
 * Builds the photo list for the viewer from a container item and an optional group, emitted as one
 * Observable of Result. The container entity is loaded synchronously first. If it is found, the
 * container photo operation supplies the entries. Otherwise the photos are queried by item and
 * group, and each is matched to a local file. Neither path downloads photos.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.GetUIPhotosForContainerOperation
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFile
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extensionFunction.toSuccessOrError

object PhotosViewerUseCase {
    /**
     * Being a data class, two requests with the same container, group and repositories compare
     * equal.
     */
    data class GetPhotos(val container: Item<out HasPhoto>, val groupId: Int?, val repositories: Repositories): UseCase() {
        data class Success(val photos: List<ViewingPhoto.PhotoWithFile>): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The blocking lookup runs when execute is called, not on subscription, so it blocks
             * the calling thread.
             */
            val containerEntity = repositories.forModel(container.model)
                .getBlocking(container.id) as HasPhoto?
            val observable =
                if (containerEntity != null) {
                    // Entries whose local file is missing are kept here, with a null file.
                    GetUIPhotosForContainerOperation(
                        container = containerEntity,
                        group = groupId,
                        repositories = repositories,
                        downloadPhotoIfNeeded = false
                    ).run()
                        .map { list ->
                            list.map { ViewingPhoto.PhotoWithFile(it.entity, it.file?.file) }
                        }
                } else {
                    // container entity not found locally: query its photos directly
                    repositories.photos.query(
                        groupId?.let {
                            // With a groupId, the group query is used unless it returns null, in
                            // which case the item's ungrouped photos are used; without a groupId,
                            // the ungrouped photos are used directly. Photos with no usable local
                            // file are then dropped, because flatMapMaybe emits nothing for an
                            // empty Maybe, unlike the branch above.
                            QueryBuilder.photosOfGroupOfItem(container, groupId) ?: QueryBuilder.photosOfItemNoGroup(
                                container
                            )
                        } ?: QueryBuilder.photosOfItemNoGroup(container)
                    ).flatMap { photos ->
                        photos.toIterableObservable().flatMapMaybe { photo ->
                            GetUsableLocalPhotoFile(
                                photo,
                                repositories.photoStorage,
                                downloadPhotoIfNeeded = false
                            ).run().map { ViewingPhoto.PhotoWithFile(photo, it.file) }
                        }.toList()
                    }
                }

            /**
             * Turns the emitted list into Success and a failure into Error, through the two
             * constructors passed.
             */
            return observable
                .toSuccessOrError(::Success, ::Error)
        }
    }
}
