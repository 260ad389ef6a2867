/*
 * Declares HabitModel, an objective model with schema 3 whose six parent organizer models are
 * rebuilt as a new list on each read.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Habit
import entity.Organizer

data object HabitModel : ObjectiveModel<Habit>(), OrganizerModel<Habit> {
    override val schema: Int = 3
    override val parentOrganizers: List<EntityModel<Organizer>> get() =
        listOf(AreaModel, ProjectModel, ActivityModel, LabelModel, PlaceModel, PersonModel)
}
