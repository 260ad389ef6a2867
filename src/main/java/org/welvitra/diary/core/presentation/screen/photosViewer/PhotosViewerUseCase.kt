/*
 * Loads the photos the viewer shows, as a stream of use-case results. GetPhotos first looks up the
 * container item in the repositories. If the item is found, it reuses the container photo
 * operation. Otherwise it queries the photos directly and pairs each one with a usable local file.
 * Both paths wrap each photo as ViewingPhoto.OfEntity, flagged when its id is in
 * preferOriginalFor, and the collected list becomes Success or Error.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import org.welvitra.diary.appcore.business.operation.GetUIPhotosForContainerOperation
import org.welvitra.diary.core.operation.photo.GetUsableLocalPhotoFile
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.support.UIPhoto
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

object PhotosViewerUseCase {
    data class GetPhotos(
            val container: Item<HasPhoto>,
            val groupId: Int?,
            val repositories: Repositories,
            val preferOriginalFor: List<String>
    ): UseCase() {
        class Success(val photos: List<ViewingPhoto.OfEntity>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()


        fun executeObservable(): Observable<UseCaseResult> {
            /**
             * getItemBlocking runs as soon as executeObservable is called, not on subscription, so
             * which of the two paths is used is decided at that moment.
             */
            val success = repositories.getItemBlocking(container)?.let {
                GetUIPhotosForContainerOperation(it, groupId, repositories, false).run().map { it.map { ViewingPhoto.OfEntity(it, preferOriginalFor.contains(it.entityId)) } }
            } ?: run {
                // Container item not available: query its photos and resolve each local file
                repositories.photos.query(if (groupId != null) QueryBuilder.photosOfGroupOfItem(container, groupId) ?: QueryBuilder.photosOfItemNoGroup(container) else QueryBuilder.photosOfItemNoGroup(container)).flatMap {
                    // flatMapMaybe drops every photo whose local-file lookup completes empty, so
                    // the list can be shorter than the query result.
                    it.toIterableObservable().flatMapMaybe { photo ->
                        GetUsableLocalPhotoFile(photo, repositories.photoStorage, false).run().map {
                            ViewingPhoto.OfEntity(UIPhoto(photo, it), preferOriginalFor.contains(photo.id))
                        }

                    }.toList()
                }
            }
            return success.toSuccessOrError(::Success, ::Error)
        }
    }
}
