/*
 * Converts a scheduled item's domain data to and from a serializable mirror so it can be written
 * as JSON and read back. The extension function builds the mirror field by field, calling each
 * nested value's own converter, and the mirror's toScheduledItemData reverses that mapping, while
 * stringify turns the mirror into a JSON string. Some fields change names across the boundary,
 * such as entity becoming item and the external calendar fields being stored under Google Calendar
 * names, so both directions must be edited together when a field is added or renamed.
 */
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
import entity.TimeOfDay
import entity.support.RichContent
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.distinctById
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Nullable domain values stay null here, and nullable lists keep the difference between null and
 * empty. The exception is addToTimeline, where null becomes false, so reading the result back
 * yields false rather than null. The creation time is stored as its no-timezone milliseconds,
 * which toScheduledItemData turns back into a date-time.
 */
fun ScheduledItemData.toSerializable() = ScheduledItemDataSerializable(
    type = type.toSerializable(),
    dateCreated = dateCreated.noTzMillis,
    order = order,
    instanceInfo = instanceInfo?.toSerializable(),
    state = state?.toSerializable(),
    completableState = completableState?.toSerializable(),
    item = entity?.toSerializable(),
    dayTheme = dayTheme,
    date = date?.toSerializable(),
    schedulingDate = schedulingDate.toSerializable(),
    timeOfDay = timeOfDay.toSerializable(),
    reminderTimes = reminderTimes.map(TaskReminder::toSerializable),
    organizers = organizers.map(Item<Organizer>::toSerializable),
    swatch = swatches?.toSerializable(),
    note = note.toSerializable(),
    comment = comment.toSerializable(),
    subTasks = subtasks.map(ScheduledItemSubtask::toSerializable),
    subtaskSnapshots = subtaskSnapshots?.map(ScheduledItemSubtaskSnapshot::toSerializable),
    customTitle = customTitle,
    onGoogleCalendarData = onExternalCalendarData?.toSerializable(),
    participants = participants.map(EventParticipant::toSerializable),
    needUpdateGoogleCalendar = needUpdateToExternalCalendar,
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

/**
 * Properties with defaults may be absent from stored JSON and still decode, filling in an all-day
 * time, empty rich content, empty lists or null. Type, dateCreated, schedulingDate, skippingDates
 * and span have no default, so input missing any of them fails to decode. Property names are the
 * JSON keys, so renaming one stops previously written data under the old key from being read into
 * it.
 */
@Serializable
data class ScheduledItemDataSerializable(
    val type: ScheduledItemTypeSerializable,
    val dateCreated: Long,
    val order: Double = 0.0,
    val instanceInfo: SchedulerInstanceInfoSerializable? = null,
    val state: CalendarItemStateSerializable? = null,
    val completableState: CompletableItemStateSerializable? = null,
    val item: ItemSerializable? = null,
    val dayTheme: String? = null,
    val date: DateTimeDateSerializable? = null,
    val schedulingDate: SchedulingDateSerializable,
    val timeOfDay: TimeOfDaySerializable = TimeOfDay.allDay().toSerializable(),
    val reminderTimes: List<TaskReminderSerializable> = listOf(),
    val organizers: List<ItemSerializable> = listOf(),
    val swatch: SwatchSerializable? = null,
    val note: RichContentSerializable = RichContent.empty().toSerializable(),
    val comment: RichContentSerializable = RichContent.empty().toSerializable(),
    val subTasks: List<ScheduledItemSubtaskSerializable> = listOf(),
    val subtaskSnapshots: List<ScheduledItemSubtaskSnapshotSerializable>? = null,
    val customTitle: String? = null,
    val onGoogleCalendarData: OnExternalCalendarDataSerializable? = null,
    val participants: List<EventParticipantSerializable> = listOf(),
    val needUpdateGoogleCalendar: Boolean = false,
    val priority: PrioritySerializable? = null,
    val addToTimeline: Boolean = false,
    val actions: List<CompletionActionSerializable>? = null,
    val actionsOnCompletion: List<CompletionActionSerializable> = listOf(),
    val doneUpTo: DateTimeDateSerializable? = null,
    val skippingDates: List<DateTimeDateSerializable>,
    val span: SchedulingSpanSerializable,
    val slots: List<HabitRecordSlotStateSerializable>? = null,
    val slotsConfig: List<HabitSlotSerializable>? = null
) {
    // Uses the serializer generated for this class, so the output keys match the property names
    // above.
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    // Mirrors the extension function's mapping in reverse, including the renamed fields. The
    // converted subtasks and subtask snapshots are passed through distinctById, so the rebuilt
    // lists need not match the stored ones entry for entry. A null snapshot list stays null
    // instead of becoming empty.
    fun toScheduledItemData(): ScheduledItemData {
        return ScheduledItemData(
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            order = order,
            type = type.toScheduledItemType(),
            instanceInfo = instanceInfo?.toSchedulerInstanceInfo(),
            state = state?.toCalendarItemState(),
            completableState = completableState?.toCompletableItemState(),
            entity = item?.toItem(),
            dayTheme = dayTheme,
            timeOfDay = timeOfDay.toTimeOfDay(),
            reminderTimes = reminderTimes.map { it.toTaskReminder() },
            organizers = organizers.map { it.toItem() },
            swatches = swatch?.toSwatch(),
            note = note.toRichContent(),
            comment = comment.toRichContent(),
            subtasks = subTasks.map { it.toScheduledItemSubtask() }.distinctById(),
            subtaskSnapshots = subtaskSnapshots?.map { it.toScheduledItemSubtaskSnapshot() }?.distinctById(),
            customTitle = customTitle,
            onExternalCalendarData = onGoogleCalendarData?.toOnExternalCalendarData(),
            participants = participants.map { it.toEventParticipant() },
            date = date?.toDateTimeDate(),
            schedulingDate = schedulingDate.toSchedulingDate(),
            needUpdateToExternalCalendar = needUpdateGoogleCalendar,
            priority = priority?.toPriority(),
            addToTimeline = addToTimeline,
            actions = actions?.map { it.toCompletionAction() },
            actionsOnCompletion = actionsOnCompletion.map { it.toCompletionAction() },
            doneUpTo = doneUpTo?.toDateTimeDate(),
            span = span.toSchedulingSpan(),
            skippingDates = skippingDates.map { it.toDateTimeDate() },
            slots = slots?.map { it.toHabitRecordSlotState() },
            slotsConfig = slotsConfig?.map { it.toHabitSlot() }
        )
    }
}
