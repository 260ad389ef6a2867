/*
 * Defines the stored form of a scheduler as a sealed hierarchy. A common base holds the id,
 * metadata, sort order, auto-scheduling state and optional repeat, and each concrete subclass
 * fixes the SchedulerType it hands to that base. Reminders and day themes are direct subclasses.
 * Calendar sessions branch again by ScheduledItemSource into internal sessions, which keep base
 * and derived session info, and Google Calendar sessions, which keep calendar details plus the raw
 * API JSON. DayTheme's init block is the only validation here.
 */
package data.storingEntity

import data.storingProperty.CalendarSessionInfoSchema2

import entity.Entity
import entity.EntityMetaData
import entity.HasTitle
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.Priority
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.ScheduledItemSource
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.TaskRepeatInfo

import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.appcore.entity.support.Swatch

import value.OldRepeat

/**
 * Subclasses override id, metaData, order, state and repeat and pass the same values up, so
 * reading either view gives the same data. type cannot be overridden and is set only by each
 * subclass's constructor call.
 */
sealed class SchedulerSchema3(
    open var id: String,
    open val metaData: EntityMetaData,
    open val order: Double,
    val type: SchedulerType,
    open val state: AutoSchedulingState,
    open val repeat: OldRepeat?
) {
    /**
     * Stored with type REMINDER. It links to one item and keeps its list of reminder times and a
     * time of day.
     */
    data class Reminder(
        override var id: String,
        override val metaData: EntityMetaData, override val order: Double,
        override val state: AutoSchedulingState,
        override val repeat: OldRepeat?,
        val item: Item<out Entity>,
        val reminderTimes: List<TaskReminder>,
        val timeOfDay: TimeOfDay
    ): SchedulerSchema3(id, metaData, order, SchedulerType.REMINDER, state, repeat)
    /**
     * Stored with type DAY_THEME. The theme itself is kept as a plain string.
     */
    data class DayTheme(
        override var id: String,
        override val metaData: EntityMetaData, override val order: Double,
        override val state: AutoSchedulingState,
        override val repeat: OldRepeat?, val dayTheme: String
    ): SchedulerSchema3(id, metaData, order, SchedulerType.DAY_THEME, state, repeat) {
        init {
            // An active single-timeframe state must point at an exact date
            if (state is AutoSchedulingState.SingleTimeframe.Active) {
                // An active single-timeframe state with a non-Exact nextInstanceDate makes
                // construction throw IllegalArgumentException. Any other state is accepted without
                // a check.
                require(state.nextInstanceDate is SchedulingDate.Date.Exact)
            }

        }
    }
    /**
     * Both session kinds report type CALENDAR_SESSION, so only source tells them apart.
     */
    sealed class CalendarSession constructor(
        override var id: String,
        override val metaData: EntityMetaData, override val order: Double,
        override val state: AutoSchedulingState,
        override val repeat: OldRepeat?,
        val source: ScheduledItemSource
    ): SchedulerSchema3(id, metaData, order, SchedulerType.CALENDAR_SESSION, state, repeat) {
        /**
         * Always built with source INTERNAL. taskInfo may be null, and derivedSessions may be
         * empty.
         */
        data class Internal constructor(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val repeat: OldRepeat?,
            val taskInfo: TaskRepeatInfo?,
            val baseSession: CalendarSessionInfoSchema2.Base,
            val derivedSessions: List<CalendarSessionInfoSchema2.Derived>
        ): CalendarSession(id, metaData, order, state, repeat, ScheduledItemSource.INTERNAL)
        /**
         * Always built with source EXTERNAL. The title implements HasTitle, and
         * calendarOriginalApiData keeps the API response unparsed alongside the extracted fields.
         */
        data class GoogleCalendar constructor(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val repeat: OldRepeat?,
            override val title: String,
            val priority: Priority,
            val sync: Boolean,
            val calendarId: String,
            val calendarDescription: String,
            val calendarAccessRole: ExternalCalendarAccessRole,
            val calendarIsDeleted: Boolean,
            val calendarIsPrimary: Boolean,
            val calendarOriginalApiData: JsonObject,
            val swatch: Swatch?
        ): CalendarSession(id, metaData, order, state, repeat, ScheduledItemSource.EXTERNAL), HasTitle
    }
}
