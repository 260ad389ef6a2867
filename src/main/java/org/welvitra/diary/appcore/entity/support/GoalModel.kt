package org.welvitra.diary.appcore.entity.support

import entity.Goal
import entity.Organizer

/**
 * Goal is both an objective and an organizer, so isObjective() is true. Its local query field is
 * "otherOrganizers".
 */
data object GoalModel: ObjectiveModel<Goal>(), OrganizerModel<Goal> {

    /**
     * A new list is built on each read.
     */
    override val parentOrganizers: List<EntityModel<Organizer>>
        get() = listOf(AreaModel, ProjectModel, ActivityModel, LabelModel, PlaceModel, PersonModel)

    override val schema: Int
        get() = 2
}
