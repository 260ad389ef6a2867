/*
 * Binds the photo repository to a constructor-supplied helper and to PhotoModel as its model, and
 * takes every update method from the interface defaults.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PhotoModel

class PhotoRepositoryImpl(override val helper: RepositoryHelper<Photo>): PhotoRepository {
    override val model: EntityModel<Photo> = PhotoModel as EntityModel<Photo>
}
