/*
 * Singleton Task model at schema 7, built on ObjectiveModel rather than directly on EntityModel.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Organizer
import entity.Task

data object TaskModel : ObjectiveModel<Task>(), OrganizerModel<Task> {
    override val schema: Int = 7

    /**
     * The same six parents as ProjectModel, plus GoalModel.
     */
    override val parentOrganizers: List<EntityModel<Organizer>>
        get() = listOf(AreaModel, ProjectModel, ActivityModel, LabelModel, PlaceModel, PersonModel, GoalModel)
}
