/*
 * Defines the stored shape of scheduler records at schema version 6 as a closed hierarchy of
 * reminders, calendar sessions and day themes. Every record shares an id, metadata, an order
 * value, an auto-scheduling state and an optional old-style repeat. Each concrete kind passes its
 * own type tag to the base constructor, so no caller supplies the tag. Calendar sessions split
 * again by source and carry organizers, and day themes check their state when they are built.
 */
package data.storingEntity

import entity.Entity
import entity.EntityMetaData
import entity.HasTitle
import entity.Organizable
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.Priority
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.ScheduledItemSource
import entity.support.dateScheduler.SchedulingDate
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.Swatch
import value.OldRepeat

/**
 * The type tag is a plain val fixed by each subclass, so it always matches the subclass. Only id
 * is var, so it alone can be reassigned after construction.
 */
sealed class SchedulerSchema6(
        open var id: String,
        open val metaData: EntityMetaData,
        open val order: Double,
        val type: SchedulerTypeSchema6,
        open val state: AutoSchedulingState,
        open val repeat: OldRepeat?
) {
    /**
     * A reminder is tagged REMINDER and holds the item it points at, its reminder times and one
     * time of day.
     */
    data class Reminder(override var id: String,
                        override val metaData: EntityMetaData,
                        override val order: Double,
                        override val state: AutoSchedulingState,
                        override val repeat: OldRepeat?,
                        val item: Item<Entity>,
                        val reminderTimes: List<TaskReminder>,
                        val timeOfDay: TimeOfDay
    ) : SchedulerSchema6(id, metaData, order, SchedulerTypeSchema6.REMINDER, state, repeat)

    /**
     * Both session kinds share the CALENDAR_SESSION tag and differ only by source. Internal passes
     * INTERNAL and GoogleCalendar passes EXTERNAL, so the source cannot disagree with the
     * subclass.
     */
    sealed class CalendarSession(override var id: String,
                                 override val metaData: EntityMetaData,
                                 override val order: Double,
                                 override val state: AutoSchedulingState,
                                 override val repeat: OldRepeat?,
                                 val source: ScheduledItemSource
    ) : SchedulerSchema6(id, metaData, order, SchedulerTypeSchema6.CALENDAR_SESSION, state, repeat), Organizable {


        /**
         * A repeating internal session keeps one base session plus a list of derived sessions,
         * which may be empty.
         */
        data class Internal(override var id: String,
                            override val metaData: EntityMetaData,
                            override val order: Double,
                            override val state: AutoSchedulingState,
                            override val repeat: OldRepeat?,
                            override val organizers: List<Item<Organizer>>,
                            val baseSession: CalendarSessionInfo.Repeat.Base,
                            val derivedSessions: List<CalendarSessionInfo.Repeat.Derived>
        ) : CalendarSession(id, metaData, order, state, repeat, ScheduledItemSource.INTERNAL)

        /**
         * Keeps the external calendar's identity, role and flags as fields, along with the raw API
         * payload as a JsonObject. The swatch and the default block may be null, and the title
         * fulfils HasTitle.
         */
        data class GoogleCalendar(override var id: String,
                                  override val metaData: EntityMetaData,
                                  override val order: Double,
                                  override val state: AutoSchedulingState,
                                  override val repeat: OldRepeat?,
                                  override val title: String,
                                  override val organizers: List<Item<Organizer>>,
                                  val priority: Priority,
                                  val sync: Boolean,
                                  val calendarId: String,
                                  val calendarDescription: String,
                                  val calendarAccessRole: ExternalCalendarAccessRole,
                                  val calendarIsDeleted: Boolean,
                                  val calendarIsPrimary: Boolean,
                                  val calendarOriginalApiData: JsonObject,
                                  val swatch: Swatch?,
                                  val defaultBlock: String?
        ): CalendarSession(id, metaData, order, state, repeat, ScheduledItemSource.EXTERNAL), HasTitle
    }

    data class DayTheme(override var id: String,
                        override val metaData: EntityMetaData,
                        override val order: Double,
                        override val state: AutoSchedulingState,
                        override val repeat: OldRepeat?,
                        val dayTheme: String
    ): SchedulerSchema6(id, metaData, order, SchedulerTypeSchema6.DAY_THEME, state, repeat) {
        /**
         * This check runs once, at construction. A state of any other kind passes unchecked. For
         * example, an Active single-timeframe state whose next date is not Exact throws.
         */
        init {
            // an active single-timeframe day theme must point to an exact date
            if (this.state is AutoSchedulingState.SingleTimeframe.Active && this.state.nextInstanceDate !is SchedulingDate.Date.Exact)
                // Callers get an IllegalArgumentException carrying the same message that require
                // gives by default, so an invalid record fails as soon as it is built.
                throw IllegalArgumentException("Failed requirement.")
        }
    }
}
