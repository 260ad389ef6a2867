package org.welvitra.diary.appcore.business.useCase

import business.data.search.OrganizerFilter
import business.data.search.toOrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Activity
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
import entity.support.TimelineRecordType
import entity.toItem
import kotlinx.coroutines.flow.Flow
import operation.organizing.GetAllChildrenOfOrganizerOperation
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import ui.OrganizerContentInfo

class OrganizerUseCase {

    /**
     * Collects the counts shown for one organizer. childOrganizers only decides which per-type
     * child counts are reported; it does not limit which children are fetched.
     */
    class GetOrganizerContentInfo (
            val organizer: Item<Organizer>,
            private val childOrganizers: List<OrganizerModel<Organizer>>,
            val repositories: Repositories
    ): UseCase() {
        class Success(val info: OrganizerContentInfo): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Any error thrown while counting ends the flow with an Error result instead of a partial
         * Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Counts every timeline record type except comments; tracking records are counted
            // again on their own below.
            val timelineCount = repositories.timelineRecords.count(QuerySpec.timelineRecord(organizer.toOrganizerFilter(), null,
                    types = TimelineRecordType.allExceptComment()
            ))
            val normalEntriesCount = repositories.timelineRecords.count(QuerySpec.normalEntriesOfOrganizer(organizer))
            val trackingCount = repositories.timelineRecords.count(QuerySpec.timelineRecord(organizer.toOrganizerFilter(),
                    types = listOf(TimelineRecordType.TimelineItem.TrackingRecord)
            ))
            val noteCount = repositories.notes.count(QuerySpec.allNotes(organizer.toOrganizerFilter(), null, true))
            // This one child list feeds both the calendar filter and the per-type counts below.
            val organizers = GetAllChildrenOfOrganizerOperation(organizer, repositories).run(1, true)
            // Calendar sessions of this organizer together with all of its children
            val calendarCount = repositories.scheduledItems.count(QuerySpec.calendarSessionsOfOrganizers(
                    OrganizerFilter.Or((organizers.map { it.toItem() } + organizer).distinct()), null
            ))


            // Children are counted by runtime type, so one child matching several checks counts
            // under each. Example: two tasks and one label give TaskModel 2, LabelModel 1 and 0
            // for the rest.
            val infoMap = mapOf<OrganizerModel<Organizer>, Int?>(
                    TaskModel to organizers.count { it is Task },
                    GoalModel to organizers.count { it is Goal },
                    ProjectModel to organizers.count { it is Project },
                    ActivityModel to organizers.count { it is Activity },
                    LabelModel to organizers.count { it is Label },
                    PlaceModel to organizers.count { it is Place },
                    PersonModel to organizers.count { it is Person },
                    TrackerModel to organizers.count { it is Tracker },
                    HabitModel to organizers.count { it is Habit }
            )

            // The five record counts are always filled in, but each per-type child count is null
            // unless its model is listed in childOrganizers, so a 0 still means "shown, none
            // found".
            val info = OrganizerContentInfo(
                    timelineCount = timelineCount.toInt(),
                    normalEntriesCount = normalEntriesCount.toInt(),
                    noteCount = noteCount.toInt(),
                    scheduleCount = calendarCount.toInt(),
                    trackingCount = trackingCount.toInt(),
                    taskCount = infoMap[TaskModel].takeIf { childOrganizers.contains(TaskModel) },
                    goalCount = infoMap[GoalModel].takeIf { childOrganizers.contains(GoalModel) },
                    projectCount = infoMap[ProjectModel].takeIf { childOrganizers.contains(ProjectModel) },
                    activityCount = infoMap[ActivityModel].takeIf { childOrganizers.contains(ActivityModel) },
                    labelCount = infoMap[LabelModel].takeIf { childOrganizers.contains(LabelModel) },
                    placeCount = infoMap[PlaceModel].takeIf { childOrganizers.contains(PlaceModel) },
                    personCount = infoMap[PersonModel].takeIf { childOrganizers.contains(PersonModel) },
                    trackerCount = infoMap[TrackerModel].takeIf { childOrganizers.contains(TrackerModel) },
                    habitCount = infoMap[HabitModel].takeIf { childOrganizers.contains(HabitModel) }
            )

            Success(info)

        }



    }
}
