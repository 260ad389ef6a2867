/*
 * Converts date scheduler data to and from a kotlinx-serializable record, with stringify giving
 * JSON text. toSerializable and toDateSchedulerData mirror each other, and nested items, sessions,
 * reminders, repeats, swatch and priority go through their own serializable forms. Properties with
 * defaults may be missing from decoded JSON: a missing timeOfDay becomes all day, reminderTimes
 * becomes a single on-time reminder, sync becomes true, and lists become empty.
 */
package serializable

import entity.Entity
import entity.Objective
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.entityData.DateSchedulerData
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.GoogleCalendarAccessRole
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import entity.support.dateScheduler.intValue
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Serializable form of DateSchedulerData, field for field. type, calendarSessionSource and
 * calendarAccessRole are the intValues of their enums, dateCreated millis with no time zone.
 */
@Serializable
data class DateSchedulerDataSerializable(
        val dateCreated: Long,
        val order: Double = 0.0,
        val organizers: List<ItemSerializable> = listOf(),
        val type: Int,
        val calendarSessionSource: Int? = null,
        val state: AutoSchedulingStateSerializable,
        val repeat: RepeatSerializable? = null,
        val timeOfDay: TimeOfDaySerializable = TimeOfDay.allDay().toSerializable(),
        val reminderTimes: List<TaskReminderSerializable> = listOf(TaskReminder.onTime().toSerializable()),
        val item: ItemSerializable? = null,
        val parent: ItemSerializable? = null,
        val title: String? = null,
        val baseSession: CalendarSessionInfoSerializable? = null,
        val derivedSessions: List<CalendarSessionInfoSerializable> = listOf(),
        val calendarId: String? = null,
        val calendarDescription: String? = null,
        val calendarOriginalApiData: JsonObject? = null,
        val calendarAccessRole: Int? = null,
        val calendarIsDeleted: Boolean? = null,
        val calendarIsPrimary: Boolean? = null,
        val dayTheme: String? = null,
        val sync: Boolean = true,
        val swatch: SwatchSerializable? = null,
        val priority: PrioritySerializable? = null,
        val defaultBlock: String? = null
) {
    /**
     * Produces JSON text through the shared JSON component with this class's generated serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Int codes go back through each enum's fromIntValue and dateCreated through
     * toDateTimeFromNoTzMillis. The session casts throw ClassCastException if a stored base
     * session is not a Repeat.Base or a derived one is not a Repeat.Derived; the cast to a
     * nullable type lets a missing baseSession through as null.
     */
    fun toDateSchedulerData() = DateSchedulerData(
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            order = order,
            organizers = organizers.map { it.toItem<Organizer>() },
            type = DateSchedulerType.fromIntValue(type),
            calendarSessionSource = calendarSessionSource?.let { CalendarSessionSource.fromIntValue(it) },
            state = state.toAutoSchedulingState(),
            repeat = repeat?.toRepeat(),
            timeOfDay = timeOfDay.toTimeOfDay(),
            reminderTimes = reminderTimes.map { it.toTaskReminder() },
            item = item?.toItem<Entity>(),
            parent = parent?.toItem<Objective>(),
            title = title,
            baseSession = baseSession?.toCalendarSessionInfo() as CalendarSessionInfo.Repeat.Base?,
            derivedSessions = derivedSessions.map { it.toCalendarSessionInfo() as CalendarSessionInfo.Repeat.Derived },
            calendarId = calendarId,
            calendarDescription = calendarDescription,
            calendarOriginalApiData = calendarOriginalApiData,
            calendarAccessRole = calendarAccessRole?.let { GoogleCalendarAccessRole.fromIntValue(it) },
            calendarIsDeleted = calendarIsDeleted,
            calendarIsPrimary = calendarIsPrimary,
            dayTheme = dayTheme,
            sync = sync,
            swatch = swatch?.toSwatch(),
            priority = priority?.toPriority(),
            defaultBlock = defaultBlock
    )
}

/**
 * Writes every field from the domain value, so the record's defaults only matter for JSON that
 * lacks a field; nullable codes such as calendarSessionSource and calendarAccessRole stay null
 * instead of taking an int.
 */
fun DateSchedulerData.toSerializable() = DateSchedulerDataSerializable(
        dateCreated = dateCreated.noTzMillis,
        order = order,
        organizers = organizers.map { it.toSerializable() },
        type = type.intValue,
        calendarSessionSource = calendarSessionSource?.intValue,
        state = state.toSerializable(),
        repeat = repeat?.toSerializable(),
        timeOfDay = timeOfDay.toSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        item = item?.toSerializable(),
        parent = parent?.toSerializable(),
        title = title,
        baseSession = baseSession?.toSerializable(),
        derivedSessions = derivedSessions.map { it.toSerializable() },
        calendarId = calendarId,
        calendarDescription = calendarDescription,
        calendarOriginalApiData = calendarOriginalApiData,
        calendarAccessRole = calendarAccessRole?.intValue,
        calendarIsDeleted = calendarIsDeleted,
        calendarIsPrimary = calendarIsPrimary,
        dayTheme = dayTheme,
        sync = sync,
        swatch = swatch?.toSerializable(),
        priority = priority?.toSerializable(),
        defaultBlock = defaultBlock
)
