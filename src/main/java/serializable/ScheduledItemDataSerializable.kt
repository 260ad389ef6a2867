package serializable

import entity.Organizer
import entity.TaskReminder
import entity.entityData.ScheduledItemData
import entity.support.Item
import entity.support.ScheduledItemSubtask
import entity.support.dateScheduler.EventParticipant
import entity.support.habit.HabitSlot
import entity.support.snapshot.ScheduledItemSubtaskSnapshot

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.noTzMillis

import value.CompletionAction
import value.HabitRecordSlotState

/**
 * addToTimeline turns null into false, so an unset value and false serialize the same.
 * subtaskSnapshots, actions, slots and slotsConfig stay null when unset, while subtasks,
 * actionsOnCompletion, skippingDates and the other non-null lists are always written, possibly
 * empty.
 */
fun ScheduledItemData.toSerializable() = ScheduledItemDataSerializable(
    type = type.toSerializable(),
    dateCreated = dateCreated.noTzMillis,
    order = order,
    instanceInfo = instanceInfo?.toSerializable(),
    state = state?.toSerializable(),
    completableState = completableState?.toSerializable(),
    entity = entity?.toSerializable(),
    dayTheme = dayTheme,
    date = date?.toSerializable(),
    schedulingDate = schedulingDate.toSerializable(),
    timeOfDay = timeOfDay.toSerializable(),
    reminderTimes = reminderTimes.map(TaskReminder::toSerializable),
    organizers = organizers.map(Item<Organizer>::toSerializable),
    swatches = swatches?.toSerializable(),
    note = note.toSerializable(),
    comment = comment.toSerializable(),
    subtasks = subtasks.map(ScheduledItemSubtask::toSerializable),
    subtaskSnapshots = subtaskSnapshots?.map(ScheduledItemSubtaskSnapshot::toSerializable),
    customTitle = customTitle,
    onExternalCalendarData = onExternalCalendarData?.toSerializable(),
    participants = participants.map(EventParticipant::toSerializable),
    needUpdateToExternalCalendar = needUpdateToExternalCalendar,
    priority = priority?.toSerializable(),
    addToTimeline = addToTimeline ?: false,
    actions = actions?.map(CompletionAction::toSerializable),
    actionsOnCompletion = actionsOnCompletion.map(CompletionAction::toSerializable),
    doneUpTo = doneUpTo?.toSerializable(),
    skippingDates = skippingDates.map(DateTimeDate::toSerializable),
    span = span.toSerializable(),
    slots = slots?.map(HabitRecordSlotState::toSerializable),
    slotsConfig = slotsConfig?.map(HabitSlot::toSerializable),
)
