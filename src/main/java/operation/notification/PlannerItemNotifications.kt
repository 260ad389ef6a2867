package operation.notification

import component.factory.LocalNotificationFactory

import entity.Embedding
import entity.LocalNotification
import entity.entityData.LocalNotificationData
import entity.support.DayStructure
import entity.support.UIItem
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.ui.UIScheduledItem
import entity.support.ui.timeOfDay
import entity.ui.UIDayStructure

import org.welvitra.diary.appcore.component.factory.toReminderTimes
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

import ui.UIHabitSlotSubtaskBinding

import value.HabitRecordSlotState

/**
 * Titles of the subtasks that the records' slots are linked to, keyed by subtask id, read once
 * for all records. Subtasks that no longer exist are left out.
 */
suspend fun prefetchLinkedSubtaskTitles(
    records: List<UIScheduledItem.Planner.Reminder.HabitRecord>,
    repositories: Repositories
): Map<String, String> {
    val ids = records
        .flatMap { it.slotsConfig }
        .mapNotNull { (it.subtaskBinding as? UIHabitSlotSubtaskBinding.Linked)?.subtaskId }
        .distinct()
    return ids.mapNotNull { id ->
        (repositories.embeddings.getItem(id) as? Embedding.SubtaskNode)?.let { id to it.title }
    }.toMap()
}

/**
 * One notification per reminder time of each slot still on due at [date]. A slot without a
 * reminder, or already done or dismissed, gets none.
 */
fun UIScheduledItem.Planner.Reminder.HabitRecord.getNotifications(
    dayStructure: DayStructure,
    encryption: Boolean,
    date: DateTimeDate,
    linkedSubtaskTitles: Map<String, String>
): List<LocalNotification> {
    val timeOfDay = timeOfDay.timeOfDay
    return slotsConfig.flatMapIndexed { index, slot ->
        val state = slots.firstOrNull { it.slotId == slot.id }
        if (state != null && state !is HabitRecordSlotState.OnDue) return@flatMapIndexed emptyList()
        val reminder = state?.reminder ?: slot.reminder ?: return@flatMapIndexed emptyList()
        val binding = slot.subtaskBinding
        val linkedSubtaskTitle = (binding as? UIHabitSlotSubtaskBinding.Linked)
            ?.let { linkedSubtaskTitles[it.subtaskId] ?: it.subtaskTitle }
        val subtaskBinding = when (binding) {
            UIHabitSlotSubtaskBinding.None -> HabitSlotSubtaskBinding.None
            is UIHabitSlotSubtaskBinding.Linked -> HabitSlotSubtaskBinding.Linked(binding.subtaskId)
            is UIHabitSlotSubtaskBinding.PickAtCompletion -> HabitSlotSubtaskBinding.PickAtCompletion(binding.sectionId)
        }
        reminder.toReminderTimes(timeOfDay, date, dayStructure.blocks).map { time ->
            LocalNotificationFactory.fromData(
                LocalNotificationData.habitSlot(
                    record = this,
                    habitTitle = displayingTitle,
                    slotIndex = index,
                    slotCount = slotsConfig.size,
                    dateTime = time,
                    slotId = slot.id,
                    slotTitle = slot.title,
                    linkedSubtaskTitle = linkedSubtaskTitle,
                    subtaskBinding = subtaskBinding
                ),
                null,
                encryption
            )
        }
    }
}

/**
 * Regular reminders get theirs from their reminder times; habit records are handled by their own
 * overload (with the day's DayStructure), so none here.
 */
fun UIScheduledItem.Planner.Reminder.getNotifications(
    dayStructure: UIDayStructure,
    encryption: Boolean,
    date: DateTimeDate,
    linkedSubtaskTitles: Map<String, String>
): List<LocalNotification> = when (this) {
    is UIScheduledItem.Planner.Reminder.Regular -> LocalNotificationFactory.regularReminder(this, dayStructure.dayStructure, date)
    is UIScheduledItem.Planner.Reminder.HabitRecord -> emptyList()
}

/**
 * A tracker is reminded at its start time on its date; without a start time or a date, or with the tracker
 * gone, there is none.
 */
fun UIScheduledItem.Tracker.getNotification(): LocalNotification? {
    val validTracker = tracker as? UIItem.Valid<entity.Tracker> ?: return null
    val from = timeOfDay.from ?: return null
    val itemDate = date ?: return null
    return LocalNotificationFactory.fromData(
        LocalNotificationData.tracker(this, validTracker, itemDate.toDateTime(from)),
        null,
        false
    )
}
