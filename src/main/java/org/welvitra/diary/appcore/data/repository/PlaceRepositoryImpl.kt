/*
 * Backs PlaceRepository with a supplied RepositoryHelper and the PlaceModel.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PlaceModel

class PlaceRepositoryImpl(override val helper: RepositoryHelper<Place>): PlaceRepository {

    /**
     * Casting PlaceModel supplies the EntityModel<Place> that the inherited queries pass to the
     * helper.
     */
    override val model = PlaceModel as EntityModel<Place>

}
