package business.useCase

import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.right
import component.architecture.useCaseFlow
import entity.Embedding
import entity.entityData.ScheduledItemData
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIItems
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.habit.getOwningHabitIds
import operation.scheduledItem.FindOrderForScheduledItem
import operation.scheduler.ProcessScheduledItemRepeat
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import serializable.toSerializable
import ui.UIScheduledItemInfo
import ui.toUI
import utils.getObjectives
import value.ScheduledItemInfo
import value.getNonExternalItemType
import value.getOrganizersOrEmpty
import value.getSubtaskNodes

class ScheduledItemUseCase {

    class SaveNewItemFromInfo(
        private val info: ScheduledItemInfo,
        val instanceInfo: SchedulerInstanceInfo,
        val schedulingDate: SchedulingDate,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Any exception thrown in this block is mapped through Error instead of producing Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val finalInfo = getFinalInfo()
            // coroutineScope waits for the async conversion, so uiInfo is complete before dateTime
            // and it are destructured.
            val (dateTime, uiInfo) = coroutineScope {
                val uiInfo = async { finalInfo.toUI(repositories) }
                schedulingDate.date to uiInfo.await()
            }
            // timeOfDay is null when the info has none; the order is then found by date and item
            // type alone.
            val timeOfDay = finalInfo.toSerializable().timeOfDay?.toTimeOfDay()
            val order = FindOrderForScheduledItem(dateTime, timeOfDay, finalInfo.getNonExternalItemType(), repositories).run()
            val organizers = finalInfo.getOrganizersOrEmpty().getObjectives()
            val uiOrganizers = organizers.toUIItems(repositories)
            // The swatch comes from the first organizer that has one, or is null when none does.
            val swatch = uiOrganizers.mapNotNull { it.swatch }.firstOrNull()

            val item = when {
                // Each branch casts finalInfo to the variant matching uiInfo, relying on toUI
                // keeping the same variant.
                uiInfo is UIScheduledItemInfo.Planner.CalendarSession -> {
                    val sessionInfo = finalInfo as ScheduledItemInfo.Planner.CalendarSession
                    val subtaskNodes = sessionInfo.getSubtaskNodes(repositories)
                    // Only habit subtasks count towards owningHabitIds.
                    val habits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
                    val habitIds = getOwningHabitIds(repositories, habits)
                    ScheduledItemData.fromBaseSessionInfo(instanceInfo, sessionInfo, dateTime, schedulingDate, subtaskNodes, order, swatch = swatch, owningHabitIds = habitIds)
                }
                uiInfo is UIScheduledItemInfo.Planner.Reminder -> {
                    val reminderInfo = finalInfo as ScheduledItemInfo.Planner.Reminder
                    val subtaskNodes = reminderInfo.getSubtaskNodes(repositories)
                    val habits = subtaskNodes.filterIsInstance<Embedding.SubtaskNode.Subtask.Habit>()
                    val habitIds = getOwningHabitIds(repositories, habits)
                    ScheduledItemData.reminder(uiInfo, instanceInfo, dateTime, schedulingDate, subtaskNodes, order, swatch = swatch, owningHabitIds = habitIds)
                }
                // Pinned items take no subtasks, swatch or habit ids.
                uiInfo is UIScheduledItemInfo.Planner.PinnedItem -> {
                    ScheduledItemData.pinnedItem(uiInfo.right(), instanceInfo, dateTime, schedulingDate, order)
                }
                else -> {
                    // Any other variant stops the save before anything is written.
                    throw IllegalArgumentException("Unsupported scheduled date item info type: $uiInfo")
                }
            }
            // With a repeat schedule, the repeat-processed data, made with a fresh id, is saved
            // instead of the plain item.
            val data = if (repeatSchedule != null) {
                ProcessScheduledItemRepeat(item, repeatSchedule, finalInfo, rangeSetter, IdGenerator.newId(), repositories).run().data
            } else item
            val entity = data.toEntity(null, repositories)
            val changes = SaveScheduledItem(entity, repositories, null).run()
            // Listeners are notified only after the save has returned its changes.
            notifyDatabaseChanged(changes)
            val uiResult = entity.toUIScheduledItem(repositories, false)
            Success(uiResult, openOnCreate)
        }

        class Success(val item: UIScheduledItem, val openOnCreate: Boolean = false) : SuccessResult
    }

}
