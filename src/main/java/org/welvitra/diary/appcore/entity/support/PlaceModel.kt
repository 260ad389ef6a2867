/*
 * Singleton model for Place entities: schema 1, with AreaModel and LabelModel as parent
 * organizers.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Organizer
import entity.Place

data object PlaceModel : EntityModel<Place>(), OrganizerModel<Place> {
    override val schema: Int = 1
    override val parentOrganizers: List<EntityModel<Organizer>>
        get() = listOf(AreaModel, LabelModel)
}
