package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.entityData.toData
import entity.support.CompletableItemState
import entity.support.ScheduledItemIdentifier
import entity.support.ScheduledItemSubtask
import entity.support.habit.HabitSlot
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.ui.UIEmbedding
import entity.support.ui.UIScheduledItem
import entity.support.ui.allSubtasks
import entity.support.ui.toUIScheduledItemCalendarSession
import entity.support.ui.toUIScheduledItemReminder
import entity.toItem
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import ui.EntityOrNotFound
import ui.toCore
import value.SlotPickEntry
import value.toSubtask
import kotlinx.coroutines.flow.Flow

class ScheduledItemUseCase {
    
    /**
     * With the default empty picks, every PickAtCompletion slot contributes nothing.
     */
    class ConvertReminderToCalendarSession(val reminder: ScheduledItemIdentifier,
                                           val repositories: Repositories,
                                           val picks: List<SlotPickEntry> = emptyList()) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // An identifier that resolves to nothing or to a non-reminder item also ends the flow
            // with null.
            val scheduledItem = GetScheduledItemFromIdentifier(reminder, repositories).run() as? ScheduledItem.Planner.Reminder
                ?: return@useCaseFlow null
            // Only reminders with no state or still OnDue are converted; any other state ends the
            // flow with a null result and nothing is saved.
            if (scheduledItem.completableState != null && scheduledItem.completableState != CompletableItemState.OnDue){
                return@useCaseFlow null
            }
            val uiReminder = scheduledItem.toUIScheduledItemReminder(repositories, isIncrementPlaceholderAsReminder = false) 
            // Null for non-habit reminders, while a habit record with no slots gives an empty
            // list; the conversion receives whichever of the two applies.
            val subtasks = buildSubtasksForReminder(uiReminder)
            // The cast throws if the converted entity is not a CalendarSession.
            val session = ScheduledItemData.convertToSessionFromReminder(uiReminder, subtasks).toEntity(null, repositories) as ScheduledItem.Planner.CalendarSession
            // The session is saved before the reminder is deactivated, so an exception while
            // saving leaves the reminder active and no session is left without its source being
            // retired.
            SaveScheduledItem(session, repositories).run().notifyDatabaseChanged()
            MarkScheduledItemAsDeactivated(uiReminder.identifier, repositories).run()
            Success(session.toUIScheduledItemCalendarSession(repositories, isIncrementPlaceholderAsReminder = false))
        }

        /**
         * Returns null for reminders that are not habit records.
         *
         * For habit-record reminders, walks the slots from the reminder state and the
         * habit's slotsConfig, using the user's picks for `PickAtCompletion`
         * slots, and builds the Session's subtasks list.
         *
         * Slot mapping:
         * - `None` → the slot state's own subtask.
         * - `Linked` → `HabitSubtask(linkedSubtaskId, habitId, OnDue)` if the linked
         *   subtask exists, otherwise the slot state's own subtask.
         * - `PickAtCompletion` → one `HabitSubtask(childId, habitId, OnDue)` per picked
         *   child that exists; no picks give no subtasks.
         */
        private suspend fun buildSubtasksForReminder(reminder: UIScheduledItem.Planner.Reminder): List<ScheduledItemSubtask>? {
            if (reminder !is UIScheduledItem.Planner.Reminder.HabitRecord) return null
            val habitOrNotFound = reminder.habit
            // A habit record whose habit is missing throws instead of producing a session without
            // habit subtasks.
            val habit = (habitOrNotFound as? EntityOrNotFound.Valid)
                ?.entity
                ?: error("habit not found")

            // Fetch habit's children — used for slot mapping.
            val children = repositories.getSubtasks(habit.toItem(), isDeep = false)

            // Map the habit's subtasks by their entity id.
            val flatHabitSubtasks: Map<String, UIEmbedding.SubtaskNode.Subtask.Habit> = children
                .allSubtasks
                .filterIsInstance<UIEmbedding.SubtaskNode.Subtask.Habit>()
                .associateBy { it.entity.id }

            // Group picks by slotId
            val picksBySlot = picks.associate { it.slotId to it.pickedSubtaskIds }

            // A null slot list is treated as empty, so the session then gets no subtasks.
            return reminder.entity.toData().slots.orEmpty().flatMap { slotState ->
                val slot = reminder.slotsConfig.firstOrNull { it.id == slotState.slotId }
                    ?.toCore()
                    ?: HabitSlot.placeholder().copy(id = slotState.slotId) // fallback if slot is missing from the config

                when (val binding = slot.subtaskBinding) {
                    is HabitSlotSubtaskBinding.None -> listOf(
                        slotState.toSubtask(habit.id, slot)
                    )

                    is HabitSlotSubtaskBinding.Linked -> {
                        // Strict mapping: use the linked subtask as-is.
                        if (flatHabitSubtasks[binding.subtaskId] != null) {
                            listOf(
                                ScheduledItemSubtask.SubtaskNode.HabitSubtask(
                                    embeddingId = binding.subtaskId,
                                    habitId = habit.id,
                                    completableState = CompletableItemState.OnDue
                                )
                            )
                        } else {
                            // Linked subtask not found: fall back to the slot state's own subtask.
                            listOf(slotState.toSubtask(habit.id, slot))
                        }
                    }

                    is HabitSlotSubtaskBinding.PickAtCompletion -> {
                        // picksBySlot was built with associate, so when several picks share a
                        // slotId only the last one's ids count; a slot without picks yields no
                        // subtasks.
                        val picked = picksBySlot[slotState.slotId].orEmpty()
                        // Ids not among the habit's subtasks are dropped silently, and an id
                        // listed twice yields two subtasks.
                        picked.mapNotNull { childId ->
                            if (flatHabitSubtasks[childId] != null) {
                                ScheduledItemSubtask.SubtaskNode.HabitSubtask(
                                    embeddingId = childId,
                                    habitId = habit.id,
                                    completableState = CompletableItemState.OnDue
                                )
                            } else null
                        }
                    }
                }
            }
        }
        class Error(error: Throwable): ErrorResult(error)
        class Success(val session: UIScheduledItem.Planner.CalendarSession): SuccessResult
    }
}
