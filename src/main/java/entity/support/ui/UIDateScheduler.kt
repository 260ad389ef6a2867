/*
 * Models scheduler entities for display as a sealed hierarchy of data classes, each wrapping a
 * DateScheduler with a sort order, an auto-scheduling state and an optional repeat. Calendar
 * sessions are split by origin: Internal and GoogleCalendar each pass a fixed source tag, so
 * callers can branch with a when over the sealed types instead of reading the source field.
 */
package entity.support.ui

import entity.DateScheduler
import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.Entity
import entity.Objective
import entity.Organizer
import entity.TaskReminder
import entity.support.UIItem
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.GoogleCalendarAccessRole
import entity.ui.UIRepeat
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Subclasses override the shared properties with their own constructor values and pass them up
 * here; the base always gives null as the second UIEntity argument.
 */
sealed class UIDateScheduler(override val entity: DateScheduler, open val order: Double, open val state: UIAutoSchedulingState, open val repeat: UIRepeat?) : UIEntity<DateScheduler>(entity, null) {

    /**
     * The source field mirrors the concrete subclass, since each subclass below supplies a
     * constant rather than taking it as a parameter.
     */
    sealed class CalendarSession(override val entity: DateScheduler.CalendarSession, override val order: Double, override val state: UIAutoSchedulingState, override val repeat: UIRepeat?, val source: CalendarSessionSource) : UIDateScheduler(entity, order, state, repeat) {
        /**
         * Internal sessions carry a base repeat session plus the sessions derived from it; parent
         * is nullable, so a session may have no objective.
         */
        data class Internal(override val entity: DateScheduler.CalendarSession,
                            override val order: Double,
                            override val state: UIAutoSchedulingState,
                            override val repeat: UIRepeat?,
                            val parent: UIItem.Valid<Objective>?,
                            val baseSession: UICalendarSessionInfo.Repeat.Base,
                            val derivedSessions: List<UICalendarSessionInfo.Repeat.Derived>) : CalendarSession(entity, order, state, repeat, CalendarSessionSource.INTERNAL)
        /**
         * Google sessions take no repeat parameter and always pass null upward, so repeat is null
         * for them.
         */
        data class GoogleCalendar(override val entity: DateScheduler.CalendarSession,
                                  override val order: Double,
                                  override val state: UIAutoSchedulingState,
                                  val calendarTitle: String,
                                  val calendarId: String,
                                  val calendarDescription: String,
                                  val calendarAccessRole: GoogleCalendarAccessRole,
                                  val calendarIsDeleted: Boolean,
                                  val calendarIsPrimary: Boolean,
                                  val sync: Boolean,
                                  val swatch: Swatch?,
                                  val organizers: List<UIItem.Valid<Organizer>>,
                                  val defaultBlock: UIItem.Valid<DayBlockInfo>?) : CalendarSession(entity, order, state, null, CalendarSessionSource.GOOGLE_CALENDAR)
    }
    /**
     * Unlike its siblings, this constructor lists repeat before state, so positional calls must
     * follow this order.
     */
    data class Reminder(override val entity: DateScheduler, override val order: Double, override val repeat: UIRepeat?, override val state: UIAutoSchedulingState, val item: UIItem<Entity>, val reminderTimes: List<TaskReminder>, val timeOfDay: UITimeOfDay) : UIDateScheduler(entity, order, state, repeat)
    /**
     * The dayTheme link is typed as the general UIItem rather than UIItem.Valid.
     */
    data class DayTheme(override val entity: DateScheduler, override val order: Double, override val state: UIAutoSchedulingState, override val repeat: UIRepeat?, val dayTheme: UIItem<DayThemeInfo>) : UIDateScheduler(entity, order, state, repeat)
}
