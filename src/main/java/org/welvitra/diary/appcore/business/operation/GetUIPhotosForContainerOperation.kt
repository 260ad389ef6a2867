/*
 * Builds the UI photos of a photo container as one list. Stored photos are queried for the
 * container item, either ungrouped or within one group. An empty ungrouped result falls back to
 * loading the container's referenced photo ids locally. Photos marked as being deleted are
 * dropped, and each remaining one is converted with toUI. Any photo whose entity has no ratio gets
 * one set from its local file before collection.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.doOnBeforeNext
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.singleOf

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.entity.support.UIPhoto
import org.welvitra.diary.core.entity.support.toUI
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class GetUIPhotosForContainerOperation (
    val container: HasPhoto,
    val group: Int?,
    val repositories: Repositories,
    val preferThumbnail: Boolean = true
): Operation {
    /**
     * A photo with a known ratio passes through unchanged. Otherwise
     * SetRatioToPhotoFromLocalPhotoFile runs on its entity and the same UIPhoto is emitted once
     * that completes, so an error there fails the whole list.
     */
    private fun addRatioIfNeeded(single: Single<UIPhoto>): Single<UIPhoto> {
        return single.flatMap { uidPhoto ->
            if (uidPhoto.entity.ratio == null) {
                SetRatioToPhotoFromLocalPhotoFile(uidPhoto.entity, repositories).run().asSingle(uidPhoto)
            } else {
                singleOf(uidPhoto)
            }
        }
    }

    /**
     * Ids with no local item give empty Maybes that flatMap skips, so the result may hold fewer
     * photos than ids, and a PhotoContainer with a null photo yields nothing.
     */
    private fun getPhotoEntities(container: HasPhoto): Observable<Photo> {
        val list = when (container) {
            is PhotoContainer -> listOfNotNull(container.photo)
            is PhotosContainer -> container.photos
            else -> throw IllegalArgumentException("LoadUIPhotosAndDownloadMissingFileForContainers")
        }
        return list.toIterableObservable().flatMap { repositories.photos.getLocalItem(it).asObservable() }
    }

    /**
     * The steps run as query, fallback, deletion filter, UI conversion, ratio fill, then toList,
     * so the Single emits once after every photo is processed.
     */
    fun run(): Single<List<UIPhoto>> {
        return (if (group == null) repositories.photos.query(QueryBuilder.photosOfItemNoGroup((container as Entity).toItem()))
            else repositories.photos.query(QueryBuilder.photosOfGroupOfItem((container as Entity).toItem(), group)))
                .flatMap {
                    // Nothing stored for an ungrouped query: load the photos referenced by the container
                    if (it.isEmpty() && group == null) getPhotoEntities(container).toList()
                    else singleOf(it)
                }
                .flatMapObservable { it
                        .toIterableObservable()
                        .doOnBeforeNext { loge { "GetUIPhotosForContainerOperation run: $it" } }
                        .filter { !it.onDeleting }
                            .doOnBeforeNext { loge { "GetUIPhotosForContainerOperation run: after: $it" } } }
                .map { it.toUI(repositories, preferThumbnail) }
                .flatMapSingle { addRatioIfNeeded(singleOf(it)) }
                .toList()
    }
}
