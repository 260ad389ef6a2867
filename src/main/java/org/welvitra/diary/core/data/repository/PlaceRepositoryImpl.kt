/*
 * Pairs a supplied place query helper with the place entity model, which findPlaceWithPlaceId then
 * queries through.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Place
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PlaceModel

internal class PlaceRepositoryImpl(override val helper: RepositoryHelper<Place>): PlaceRepository {

    /**
     * Typed as EntityModel<Place> to meet the Repository contract.
     */
    override val model: EntityModel<Place> = PlaceModel as EntityModel<Place>
}
