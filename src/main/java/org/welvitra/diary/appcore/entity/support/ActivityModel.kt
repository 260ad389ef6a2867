/*
 * Models Activity as an organizer at schema number 1, whose parents are areas, projects, labels,
 * places, people and activities themselves.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Activity
import entity.Organizer

data object ActivityModel : EntityModel<Activity>(), OrganizerModel<Activity> {
    override val schema: Int = 1
    override val parentOrganizers: List<EntityModel<Organizer>>
        get() = listOf(AreaModel, ProjectModel, ActivityModel, LabelModel, PlaceModel, PersonModel)
}
