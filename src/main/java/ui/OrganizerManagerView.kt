package ui

import entity.Organizer
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel

/**
 * This when has no else branch, so adding an OrganizerManagerView subtype stops compiling until it
 * is mapped here. Every view, including Tasks, Goals, Trackers and Habits, must return a model
 * typed as EntityModel<Organizer>.
 */
val OrganizerManagerView.model: EntityModel<Organizer>
    get() = when (this) {
        is OrganizerManagerView.Areas -> AreaModel
        is OrganizerManagerView.Projects -> ProjectModel
        is OrganizerManagerView.Activities -> ActivityModel
        is OrganizerManagerView.Labels -> LabelModel
        is OrganizerManagerView.People -> PersonModel
        is OrganizerManagerView.Places -> PlaceModel
        is OrganizerManagerView.Tasks -> TaskModel
        is OrganizerManagerView.Goals -> GoalModel
        is OrganizerManagerView.Trackers -> TrackerModel
        is OrganizerManagerView.Habits -> HabitModel
    }
