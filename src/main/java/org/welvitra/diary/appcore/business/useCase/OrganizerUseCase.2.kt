package org.welvitra.diary.appcore.business.useCase

import entity.Activity
import entity.Entity
import entity.Goal
import entity.Habit
import entity.Label
import entity.Organizer
import entity.Person
import entity.Place
import entity.Project
import entity.Task
import entity.Tracker
import entity.support.Item
import entity.support.toItem
import operation.organizing.GetAllChildrenOfOrganizerOperation
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import utils.getAreas
import utils.getDescriptors
import utils.getJourneys
import utils.getLabels

class OrganizerUseCase {

    /**
     * Rewrites organizer references on the children of one organizer, limited to the repositories
     * named by affectedModels.
     */
    class EditContentOrganizers(
        private val organizer: Item<Organizer>,
        private val add: List<Item<Organizer>>,
        private val affectedModels: List<EntityModel<Entity>>,
        private val repositories: Repositories
    ) : UseCase() {

        // Collects the direct children of the organizer and, for each affected model,
        // saves those children with their organizers replaced.
        private suspend fun calendarSessionsAndChildrenOrganizer() {
            // Fetched once and shared by every branch below, so all model types work from the same
            // snapshot of children.
            val children = GetAllChildrenOfOrganizerOperation(organizer, repositories).run(1, true)
            // Each branch runs only when its model is listed in affectedModels. Children of any
            // unlisted type are not saved even if they were fetched. When a listed type has no
            // matching children, save still runs with an empty list.
            if (affectedModels.contains(ScheduledItemModel)) repositories.scheduledItems.save(
                getCalendarSessions(children).map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                })
            // Goals, tasks, habits, trackers and scheduled items hold a single organizers list, so
            // one call updates them.
            if (affectedModels.contains(GoalModel)) repositories.goals.save(
                children.filterIsInstance<Goal>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )
            if (affectedModels.contains(TaskModel)) repositories.tasks.save(
                children.filterIsInstance<Task>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )
            if (affectedModels.contains(ProjectModel)) repositories.projects.save(
                children.filterIsInstance<Project>().map {
                    it.update(repositories) {
                        // Each field is rewritten on its own. Typed areas are first turned into
                        // Item<Organizer> so they can go through toNewOrganizers, and the result
                        // is turned back with the getter matching that field.
                        areas = getAreas(toNewOrganizers(areas.map { it.toItem(AreaModel) }))
                        parents = getJourneys(toNewOrganizers(parents))
                        descriptors = getDescriptors(toNewOrganizers(descriptors))
                    }
                }
            )
            if (affectedModels.contains(ActivityModel)) repositories.activities.save(
                children.filterIsInstance<Activity>().map {
                    it.update(repositories) {
                        areas = getAreas(toNewOrganizers(areas.map { it.toItem(AreaModel) }))
                        parents = getJourneys(toNewOrganizers(parents))
                        descriptors = getDescriptors(toNewOrganizers(descriptors))
                    }
                }
            )
            // Only global labels are saved here; other Label subtypes among the children are left
            // as they are.
            if (affectedModels.contains(LabelModel)) repositories.labels.save(
                children.filterIsInstance<Label.Global>().map {
                    (it as Label).update(repositories) {
                        // Labels, people and places keep only areas and labels, with no parents or
                        // descriptors to rewrite.
                        areas = getAreas(toNewOrganizers(areas.map { it.toItem(AreaModel) }))
                        labels = getLabels(toNewOrganizers(labels.map { it.toItem(LabelModel) }))
                    }
                }
            )
            if (affectedModels.contains(PersonModel)) repositories.people.save(
                children.filterIsInstance<Person>().map {
                    it.update(repositories) {
                        areas = getAreas(toNewOrganizers(areas.map { it.toItem(AreaModel) }))
                        labels = getLabels(toNewOrganizers(labels.map { it.toItem(LabelModel) }))
                    }
                }
            )
            if (affectedModels.contains(PlaceModel)) repositories.places.save(
                children.filterIsInstance<Place>().map {
                    it.update(repositories) {
                        areas = getAreas(toNewOrganizers(areas.map { it.toItem(AreaModel) }))
                        labels = getLabels(toNewOrganizers(labels.map { it.toItem(LabelModel) }))
                    }
                }
            )
            if (affectedModels.contains(HabitModel)) repositories.habits.save(
                children.filterIsInstance<Habit>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )
            if (affectedModels.contains(TrackerModel)) repositories.trackers.save(
                children.filterIsInstance<Tracker>().map {
                    it.update(repositories) {
                        organizers = toNewOrganizers(organizers)
                    }
                }
            )

        }
    }
}
