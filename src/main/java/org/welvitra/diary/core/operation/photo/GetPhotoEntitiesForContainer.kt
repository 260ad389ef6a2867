/*
 * Loads all Photo entities of a container. It queries the database with the legacy photos-of-item
 * query first and uses the container's own uid list only when that query returns nothing.
 */
package org.welvitra.diary.core.operation.photo

import com.badoo.reaktive.maybe.asObservable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.entity.PhotosContainer
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class GetPhotoEntitiesForContainer(val container: HasPhoto, val repositories: Repositories) : Operation {
    /**
     * Fallback source. Each uid is looked up as a local item, and uids whose lookup is empty add
     * nothing to the stream.
     */
    private fun getPhotoEntities(container: HasPhoto): Observable<Photo> {
        val photoUids: List<String> = when (container) {
            is PhotoContainer -> {
                // A single-photo container yields zero or one uid.
                listOfNotNull(container.photo)
            }
            is PhotosContainer -> {
                container.photos
            }
            else -> {
                // Reached only on the fallback path, so this throws only when the database query
                // found no photos.
                throw IllegalArgumentException("LoadUIPhotosAndDownloadMissingFileForContainers")
            }
        }
        return photoUids.toIterableObservable().flatMap { repositories.photos.getLocalItem(it).asObservable() }
    }

    /**
     * The query runs first. The container cast requires it to also be an Entity.
     */
    fun run(): Single<List<Photo>> {
        return repositories.photos
            .query(QueryBuilder.legacyPhotosOfItem(container as Entity))
            .flatMap { photos ->
                return@flatMap if (photos.isNotEmpty()) {
                    singleOf(photos)
                } else {
                    getPhotoEntities(container).toList()
                }
            }
    }
}
