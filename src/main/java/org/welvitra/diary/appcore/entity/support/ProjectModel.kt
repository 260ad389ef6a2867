/*
 * Singleton Project model at schema 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Organizer
import entity.Project

data object ProjectModel : EntityModel<Project>(), OrganizerModel<Project> {
    override val schema: Int = 1

    /**
     * The getter builds a new list on each read, and ProjectModel itself is one of the six
     * parents.
     */
    override val parentOrganizers: List<EntityModel<Organizer>>
        get() = listOf(AreaModel, ProjectModel, ActivityModel, LabelModel, PlaceModel, PersonModel)
}
