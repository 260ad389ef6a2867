/*
 * Pairs a supplied photo query helper with the photo entity model.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PhotoModel

internal class PhotoRepositoryImpl(override val helper: RepositoryHelper<Photo>): PhotoRepository {

    /**
     * Typed as EntityModel<Photo> to meet the Repository contract.
     */
    override val model: EntityModel<Photo> = PhotoModel as EntityModel<Photo>
}
