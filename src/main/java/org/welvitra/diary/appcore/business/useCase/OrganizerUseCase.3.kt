package org.welvitra.diary.appcore.business.useCase

import business.data.search.OrganizerFilter
import business.data.search.toOrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import data.repository.QuerySpec
import entity.Entity
import entity.Organizer
import entity.ScheduledItem
import entity.support.Item
import entity.support.TimelineRecordType
import entity.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OrganizerUseCase {

    class EditContentOrganizers(
            private val organizer: Item<Organizer>,
            private val add: List<Item<Organizer>>,
            private val remove: List<Item<Organizer>>,
            private val affectedModels: List<EntityModel<Entity>>,
            private val repositories: Repositories
    ) : UseCase() {

        /**
         * The organizer is added after its children and the list is de-duplicated, so it appears
         * once even if it is also a child. With no children, only the organizer is queried.
         */
        private suspend fun getCalendarSessions(children: List<Organizer>): List<ScheduledItem> =
                repositories.scheduledItems.query(QuerySpec.calendarSessionsOfOrganizers(
                        OrganizerFilter.Or((children.asSequence().map { it.toItem() } + organizer).distinct().toList()),
                        null
                ))

        private suspend fun notes() {
            val notes = repositories.notes.query(QuerySpec.allNotes(organizer.toOrganizerFilter(), null, true))
            // Every note matched by the organizer filter is rewritten and saved, with no check
            // against affectedModels.
            repositories.notes.save(notes.map {
                it.update(repositories) {
                    this.organizers = toNewOrganizers(this.organizers)
                }
            })
        }

        private suspend fun timelineRecords() {
            val timelineRecords = repositories.timelineRecords.query(QuerySpec.timelineRecord(
                    organizer.toOrganizerFilter(),
                    null,
                    types = TimelineRecordType.allExceptComment()
            ))
                    .filter {
                        // Only records whose content model is affected get their organizers edited; comments never do
                        when (it.type) {
                            // This `when` is the lambda's result, so it must cover every record
                            // type. A new type will not compile until it is mapped here.
                            TimelineRecordType.Entry -> affectedModels.contains(TimelineRecordModel)
                            TimelineRecordType.TimelineItem.CalendarSession -> affectedModels.contains(ScheduledItemModel)
                            TimelineRecordType.TimelineItem.Comment -> false
                            TimelineRecordType.TimelineItem.Goal -> affectedModels.contains(GoalModel)
                            TimelineRecordType.TimelineItem.GoalSnapshot -> affectedModels.contains(GoalModel)
                            TimelineRecordType.TimelineItem.HabitRecord -> affectedModels.contains(HabitModel)
                            TimelineRecordType.TimelineItem.HabitSnapshot -> affectedModels.contains(HabitModel)
                            TimelineRecordType.TimelineItem.Note -> affectedModels.contains(NoteModel)
                            TimelineRecordType.TimelineItem.NoteSnapshot -> affectedModels.contains(NoteModel)
                            // Statistics records are gated by the same model as Entry records.
                            TimelineRecordType.TimelineItem.Statistics -> affectedModels.contains(TimelineRecordModel)
                            TimelineRecordType.TimelineItem.Task -> affectedModels.contains(TaskModel)
                            TimelineRecordType.TimelineItem.TaskSnapshot -> affectedModels.contains(TaskModel)
                            TimelineRecordType.TimelineItem.TrackingRecord -> affectedModels.contains(TrackingRecordModel)
                        }
                    }

            // If no records pass the filter, an empty list is saved.
            repositories.timelineRecords.save(timelineRecords.map {
                it.update(repositories) {
                    this.organizers = toNewOrganizers(this.organizers)
                }
            })

        }

        /**
         * Removal is applied before adding, so an organizer in both lists stays. distinct() also
         * drops duplicates already present. Example: [A, B] with remove [B] and add [A, C] gives
         * [A, B]→[A]→[A, A, C]→[A, C].
         */
        private fun toNewOrganizers(organizerList: List<Item<Organizer>>): List<Item<Organizer>> =
                (organizerList.filter { !remove.contains(it) } + add).distinct()

        object Started : UseCaseResult
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }
}
