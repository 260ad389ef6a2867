/*
 * Pairs an entity's first photo, or null when there is none, with its photo count, and emits both
 * as a single result.
 */
package org.welvitra.diary.core.operation

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.photo.GetFirstPhotoOfEntity
import org.welvitra.diary.core.operation.photo.GetPhotosCountOfEntity

/**
 * take first image from database or directly from entity, and the photos count
 */
class GetFirstPhotoAndPhotosCountOfEntity(val entity: HasPhoto, val repositories: Repositories) :
    Operation {
    fun run(): Single<Pair<Photo?, Int>> {
        // An empty first-photo lookup still produces a pair, with null as the photo. The count
        // query is subscribed only inside flatMap, after the photo lookup has succeeded.
        return GetFirstPhotoOfEntity(entity, repositories).run().asSingleOfNullable().flatMap { photo ->
            GetPhotosCountOfEntity(entity, repositories).run().map { count ->
                photo to count
            }
        }
    }
}
