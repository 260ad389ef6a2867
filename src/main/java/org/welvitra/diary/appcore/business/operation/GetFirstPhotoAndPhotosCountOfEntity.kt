/*
 * Combines an entity's first photo and its photo count into one Single.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class GetFirstPhotoAndPhotosCountOfEntity(val entity: HasPhoto, val repositories: Repositories): Operation {
    fun run(): Single<Pair<Photo?, Int>> {
        // flatMap starts the count query only after the photo lookup succeeds. The pair's photo
        // may be null, as in (null, 0) for an entity without photos.
        return GetFirstPhotoOfEntity(entity, repositories).run().asSingleOfNullable()
            .flatMap { photo -> GetPhotosCountOfEntity(entity, repositories).run().map { photo to it } }

    }
}
