/*
 * Moves a ScheduledDateItemData to and from a JSON-ready record. The data class mirrors every
 * field of the entity. toScheduledDateItemData rebuilds the entity through each nested
 * serializable's own converter, and the toSerializable extension goes the other way through the
 * matching toSerializable calls. A field with a constructor default may be missing from decoded
 * text and then takes that default, but dateCreated and schedulingDate have none and must be
 * present. Both directions hand null to the session info converters, so no encryptor or decryptor
 * takes part.
 */
package serializable

import entity.Entity
import entity.Objective
import entity.Organizer
import entity.TimeOfDay
import entity.entityData.ScheduledDateItemData
import entity.support.RichContent
import entity.support.TimeSpent
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.intValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Serializable form of ScheduledDateItemData, field for field. type is the DateSchedulerType's
 * intValue, dateCreated millis with no time zone, sessionInfo in its stored form.
 */
@Serializable
data class ScheduledDateItemDataSerializable(
        val dateCreated: Long,
        val order: Double = 0.0,
        val type: Int = DateSchedulerType.CALENDAR_SESSION.intValue,
        val organizers: List<ItemSerializable> = listOf(),
        val customTitle: String? = null,
        val timeOfDay: TimeOfDaySerializable = TimeOfDay.allDay().toSerializable(),
        val sessionInfo: ScheduledDateItemSessionInfoStoringDataSerializable? = null,
        val state: CalendarItemStateSerializable? = null,
        val completableState: CompletableItemStateSerializable? = null,
        val item: ItemSerializable? = null,
        val dayTheme: String? = null,
        val subtasks: List<CompletableItemSerializable> = listOf(),
        val note: RichContentSerializable = RichContent.empty().toSerializable(),
        val comment: RichContentSerializable = RichContent.empty().toSerializable(),
        val timeSpent: TimeSpentSerializable = TimeSpent.empty().toSerializable(),
        val reminderTimes: List<TaskReminderSerializable> = listOf(),
        val swatches: SwatchSerializable? = null,
        val onGoogleCalendarData: OnGoogleCalendarDataSerializable? = null,
        val participants: List<EventParticipantSerializable> = listOf(),
        val date: DateTimeDateSerializable? = null,
        val schedulingDate: SchedulingDateSerializable,
        val parent: ItemSerializable? = null,
        val needUpdateGoogleCalendar: Boolean = false,
        val priority: PrioritySerializable? = null,
        val addToTimeline: Boolean? = null
) {
    // Encodes with this class's generated serializer and the shared JSON instance, so the text
    // decodes back into this record type.
    fun stringify(): String = JSON.stringify(serializer(), this)

    // An absent nullable field stays null, and each list is mapped element by element, so an empty
    // list stays empty. The generic items take their type from the target field: organizers as
    // Organizer, item as Entity and parent as Objective. type goes through
    // DateSchedulerType.fromIntValue, dateCreated is rebuilt from millis with no time zone, and
    // sessionInfo is read with a null decryptor.
    fun toScheduledDateItemData() = ScheduledDateItemData(
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            order = order,
            type = DateSchedulerType.fromIntValue(type),
            organizers = organizers.map { it.toItem<Organizer>() },
            customTitle = customTitle,
            timeOfDay = timeOfDay.toTimeOfDay(),
            sessionInfo = sessionInfo?.toScheduledDateItemSessionInfo(null),
            state = state?.toCalendarItemState(),
            completableState = completableState?.toCompletableItemState(),
            item = item?.toItem<Entity>(),
            dayTheme = dayTheme,
            subtasks = subtasks.map { it.toCompletableItem() },
            note = note.toRichContent(),
            comment = comment.toRichContent(),
            timeSpent = timeSpent.toTimeSpent(),
            reminderTimes = reminderTimes.map { it.toTaskReminder() },
            swatches = swatches?.toSwatch(),
            onGoogleCalendarData = onGoogleCalendarData?.toOnGoogleCalendarData(),
            participants = participants.map { it.toEventParticipant() },
            date = date?.toDateTimeDate(),
            schedulingDate = schedulingDate.toSchedulingDate(),
            parent = parent?.toItem<Objective>(),
            needUpdateGoogleCalendar = needUpdateGoogleCalendar,
            priority = priority?.toPriority(),
            addToTimeline = addToTimeline
    )
}

/**
 * The reverse of toScheduledDateItemData: dateCreated becomes noTzMillis, type becomes its
 * intValue, and sessionInfo becomes its storing form, written with a null encryptor, which stamps
 * CURRENT_SCHEMA. Every field is set from the entity, so no constructor default is used here, and
 * a null nullable field is passed on as null.
 */
fun ScheduledDateItemData.toSerializable() = ScheduledDateItemDataSerializable(
        dateCreated = dateCreated.noTzMillis,
        order = order,
        type = type.intValue,
        organizers = organizers.map { it.toSerializable() },
        customTitle = customTitle,
        timeOfDay = timeOfDay.toSerializable(),
        sessionInfo = sessionInfo?.toStoringDataSerializable(null),
        state = state?.toSerializable(),
        completableState = completableState?.toSerializable(),
        item = item?.toSerializable(),
        dayTheme = dayTheme,
        subtasks = subtasks.map { it.toSerializable() },
        note = note.toSerializable(),
        comment = comment.toSerializable(),
        timeSpent = timeSpent.toSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        swatches = swatches?.toSerializable(),
        onGoogleCalendarData = onGoogleCalendarData?.toSerializable(),
        participants = participants.map { it.toSerializable() },
        date = date?.toSerializable(),
        schedulingDate = schedulingDate.toSerializable(),
        parent = parent?.toSerializable(),
        needUpdateGoogleCalendar = needUpdateGoogleCalendar,
        priority = priority?.toSerializable(),
        addToTimeline = addToTimeline
)
