/*
 * Defines the stored form of date schedulers as a sealed hierarchy whose concrete records are
 * DayTheme, Reminder and the two CalendarSession kinds. Each subclass passes its own fixed
 * DateSchedulerType to the base constructor, so the type tag always matches the concrete class and
 * callers cannot set it. Calendar sessions add a second fixed tag, the CalendarSessionSource. Only
 * DayTheme checks its fields when it is built.
 */
package data.storingEntity

import data.storingProperty.CalendarSessionInfoSchema2

import entity.Entity
import entity.EntityMetaData
import entity.HasTitle
import component.schedule.Repeat
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.Priority
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.GoogleCalendarAccessRole
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.TaskRepeatInfo

import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Holds the fields every scheduler shares. Subclasses override these properties, but type is not
 * open and is set only through the base constructor. The id is a var, so it can be reassigned
 * after construction, while the other fields are read-only.
 */
sealed class DateSchedulerSchema3 (open var id: String,
                                   open val metaData: EntityMetaData,
                                   open val order: Double,
                                   val type: DateSchedulerType,
                                   open val state: AutoSchedulingState,
                                   open val repeat: Repeat?) {

    /**
     * Narrows repeat to Repeat.ExactDays?, so a day theme either repeats on exact days or does not
     * repeat at all.
     */
    data class DayTheme(override var id: String,
                        override val metaData: EntityMetaData,
                        override val order: Double,
                        override val state: AutoSchedulingState,
                        override val repeat: Repeat.ExactDays?,
                        val dayTheme: String
    ) : DateSchedulerSchema3(id, metaData, order, DateSchedulerType.DAY_THEME, state, repeat) {

        init {
            // An active day theme must point at an exact next date
            if (state is AutoSchedulingState.SingleTimeframe.Active) {
                // Fails with IllegalArgumentException at construction, and also on copy(). For
                // example, an Active state whose nextInstanceDate is not SchedulingDate.Date.Exact
                // is rejected, while every other state passes unchecked.
                require(state.nextInstanceDate is SchedulingDate.Date.Exact)
            }
        }
    }

    /**
     * Pairs a target item with its reminder times and a time of day. This class does not reject an
     * empty reminderTimes list.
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
    ) : DateSchedulerSchema3(
        id, metaData, order, DateSchedulerType.REMINDER, state, repeat
    )

    /**
     * Both subclasses share the CALENDAR_SESSION type, so the source field is what tells an
     * internal session apart from a Google Calendar one.
     */
    sealed class CalendarSession (override var id: String,
                                  override val metaData: EntityMetaData,
                                  override val order: Double,
                                  override val state: AutoSchedulingState,
                                  override val repeat: Repeat?,
                                  val source: CalendarSessionSource
    ) : DateSchedulerSchema3(
        id, metaData, order, DateSchedulerType.CALENDAR_SESSION, state, repeat
    ) {
        /**
         * Stores one base session plus a list of derived sessions, and taskInfo may be null.
         */
        data class Internal(override var id: String,
                            override val metaData: EntityMetaData,
                            override val order: Double,
                            override val state: AutoSchedulingState,
                            override val repeat: Repeat?,
                            val taskInfo: TaskRepeatInfo?,
                            val baseSession: CalendarSessionInfoSchema2.Base,
                            val derivedSessions: List<CalendarSessionInfoSchema2.Derived>,
        ) : CalendarSession(id, metaData, order, state, repeat, CalendarSessionSource.INTERNAL)

        /**
         * Satisfies HasTitle through its title field. It also keeps calendar details and the raw
         * API response in calendarOriginalApiData.
         */
        data class GoogleCalendar (override var id: String,
                                   override val metaData: EntityMetaData,
                                   override val order: Double,
                                   override val state: AutoSchedulingState,
                                   override val repeat: Repeat?,
                                   override val title: String,
                                   val priority: Priority,
                                   val sync: Boolean,
                                   val calendarId: String,
                                   val calendarDescription: String,
                                   val calendarAccessRole: GoogleCalendarAccessRole,
                                   val calendarIsDeleted: Boolean,
                                   val calendarIsPrimary: Boolean,
                                   val calendarOriginalApiData: JsonObject,
                                   val swatch: Swatch?,
        ) : CalendarSession(id, metaData, order, state, repeat,
            CalendarSessionSource.GOOGLE_CALENDAR), HasTitle
    }
}
