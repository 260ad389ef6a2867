/*
 * Registers Tracker with EntityModel at schema version 2 and as an OrganizerModel under six parent
 * organizer models.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Organizer
import entity.Tracker

data object TrackerModel: EntityModel<Tracker>(), OrganizerModel<Tracker> {
    override val parentOrganizers: List<EntityModel<Organizer>>
        get() = listOf(AreaModel, ProjectModel, ActivityModel, LabelModel, PlaceModel, PersonModel)

    override val schema: Int
        get() = 2
}
