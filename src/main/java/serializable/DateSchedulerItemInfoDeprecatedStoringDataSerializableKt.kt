/*
 * Writes the deprecated scheduler item variants into one flat storable record that carries a
 * schema number and a type code. It also upgrades schema-1 item types and items to the deprecated
 * schema-2 model. Each variant fills only the fields it owns and leaves the other fields of the
 * record to their defaults.
 */
@file:JvmName("DateSchedulerItemInfoDeprecatedStoringDataSerializableKt")

package serializable

import data.storingProperty.CalendarSessionInfoSchema2
import data.storingProperty.toStoringDataSerializable

import entity.TimeOfDay
import entity.support.FormattedText
import entity.support.Priority
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.intValue

import org.welvitra.diary.core.component.Encryptor

/**
 * Written into every record this file produces, while the toSchema2 functions below carry schema-1
 * data into the model that gets this number.
 */
private const val CURRENT_SCHEMA = 2

/**
 * Picks the record's type code from the variant, so the type field is what tells the variants
 * apart in storage. A Reminder keeps only its item and a DayTheme keeps only its theme. A
 * CalendarSession keeps its title, organizers, base and derived sessions and planning type, and
 * its swatch stays null when it has none.
 */
fun DateSchedulerItemInfoDeprecated.toStoringDataSerializable(
    encryptor: Encryptor?
) = when (val info = this) {
    is DateSchedulerItemInfoDeprecated.Reminder -> DateSchedulerItemInfoDeprecatedStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = SchedulerType.REMINDER.intValue,
        item = info.item.toSerializable()
    )
    is DateSchedulerItemInfoDeprecated.CalendarSession -> DateSchedulerItemInfoDeprecatedStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = SchedulerType.CALENDAR_SESSION.intValue,
        title = info.title,
        organizers = info.organizers.map { it.toSerializable() },
        swatch = info.swatch?.toSerializable(),
        baseSession = info.baseSession.toStoringDataSerializable(),
        derivedSessions = info.derivedSessions.map { it.toStoringDataSerializable() },
        planningItemType = info.planningItemType.intValue
    )
    is DateSchedulerItemInfoDeprecated.DayTheme -> DateSchedulerItemInfoDeprecatedStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = SchedulerType.DAY_THEME.intValue,
        dayTheme = info.dayTheme
    )
}

/**
 * Maps each schema-1 type to its schema-2 type; the when has no else branch, so it covers every
 * schema-1 value.
 */
fun DateSchedulerItemTypeSchema1.toSchema2() = when (this) {
    DateSchedulerItemTypeSchema1.REMINDER -> SchedulerType.REMINDER
    // A schema-1 completable becomes a calendar session, just as the item upgrade turns a schema-1
    // task into a calendar session.
    DateSchedulerItemTypeSchema1.COMPLETABLE -> SchedulerType.CALENDAR_SESSION
    DateSchedulerItemTypeSchema1.DAY_THEME -> SchedulerType.DAY_THEME
}

/**
 * A schema-1 task becomes an all-day calendar session with medium priority, on the timeline, no reminders
 * and no derived sessions. The same organizers and swatch go on both the base session and the
 * outer item.
 */
fun DateSchedulerItemInfoSchema1.toSchema2(): DateSchedulerItemInfoDeprecated = when (this) {
    is DateSchedulerItemInfoSchema1.Reminder -> DateSchedulerItemInfoDeprecated.Reminder(item)
    is DateSchedulerItemInfoSchema1.Completable.Task -> DateSchedulerItemInfoDeprecated.CalendarSession(
        baseSession = CalendarSessionInfoSchema2.Base(
            null,
            subtasks = subTasks,
            timeOfDay = TimeOfDay.allDay(),
            textNote = FormattedText.fromPlainText(textNote),
            medias = medias,
            reminderTimes = emptyList(),
            organizers = organizers,
            swatch = swatch,
            priority = Priority.MEDIUM,
            addToTimeline = true
        ),
        derivedSessions = emptyList(),
        title = title,
        organizers = organizers,
        swatch = swatch,
        planningItemType = PlanningItemTypeDeprecated.TASK
    )
    is DateSchedulerItemInfoSchema1.DayTheme -> DateSchedulerItemInfoDeprecated.DayTheme(dayTheme)
}
