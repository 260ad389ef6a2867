/*
 * Models the date-item generation's schedulers as one sealed hierarchy. The base class holds the
 * shared fields and a DateSchedulerType that each subclass fixes in its super call, so type always
 * matches the Kotlin class. Subclasses re-declare state and repeat and pass the same values up, so
 * reading them through the base type gives the subclass's values.
 */
package entity

import component.schedule.Repeat
import entity.support.Item
import entity.support.Priority
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.GoogleCalendarAccessRole
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * The scheduler of the date-item generation (stored rows of schemas up to 5): it repeats a day
 * theme, a reminder of an item, or calendar sessions, either the app's own (Internal) or those of a
 * Google calendar.
 */
sealed class DateScheduler(
    override var id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    val type: DateSchedulerType,
    open val state: AutoSchedulingState,
    open val repeat: Repeat?
) : Entity, Orderable {

    /**
     * Its repeat is narrowed to Repeat.ExactDays, so it can only repeat every so many days, weeks
     * or months, or on days of the week, never by day theme, block or count per period.
     */
    data class DayTheme(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val state: AutoSchedulingState,
        override val repeat: Repeat.ExactDays?,
        val dayTheme: String
    ) : DateScheduler(id, metaData, order, DateSchedulerType.DAY_THEME, state, repeat)

    /**
     * Ties the repeat to one item; unlike DayTheme, its repeat may be any Repeat kind, or null.
     */
    data class Reminder(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val state: AutoSchedulingState,
        override val repeat: Repeat?,
        val item: Item<Entity>,
        val reminderTimes: List<TaskReminder>,
        val timeOfDay: TimeOfDay
    ) : DateScheduler(id, metaData, order, DateSchedulerType.REMINDER, state, repeat)

    /**
     * Sealed, so a session scheduler is either Internal or GoogleCalendar; each of them passes its
     * own source, so source and Kotlin class never disagree.
     */
    sealed class CalendarSession(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val state: AutoSchedulingState,
        override val repeat: Repeat?,
        val source: CalendarSessionSource
    ) : DateScheduler(id, metaData, order, DateSchedulerType.CALENDAR_SESSION, state, repeat) {

        /**
         * The app's own sessions: one base session plus derived ones, with parent null when no
         * objective holds them.
         */
        data class Internal(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val repeat: Repeat?,
            val parent: Item<Objective>?,
            val baseSession: CalendarSessionInfo.Repeat.Base,
            val derivedSessions: List<CalendarSessionInfo.Repeat.Derived>
        ) : CalendarSession(id, metaData, order, state, repeat, CalendarSessionSource.INTERNAL)

        /**
         * Keeps the calendar's fields beside its raw API object, calendarOriginalApiData; it is
         * the only scheduler here that implements HasTitle.
         */
        data class GoogleCalendar(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val repeat: Repeat?,
            override val title: String,
            val organizers: List<Item<Organizer>>,
            val priority: Priority,
            val sync: Boolean,
            val calendarId: String,
            val calendarDescription: String,
            val calendarAccessRole: GoogleCalendarAccessRole,
            val calendarIsDeleted: Boolean,
            val calendarIsPrimary: Boolean,
            val calendarOriginalApiData: JsonObject,
            val swatch: Swatch?,
            val defaultBlock: String?
        ) : CalendarSession(id, metaData, order, state, repeat, CalendarSessionSource.GOOGLE_CALENDAR), HasTitle
    }
}
