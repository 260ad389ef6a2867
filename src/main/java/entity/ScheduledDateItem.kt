/*
 * Models three sealed kinds of date-scheduled item that share id, metadata, order, session info,
 * state and dates through the base constructor, and derives several values from those shared
 * fields. identifier and isAnticipated both come from sessionInfo, falling back to a custom
 * identifier and false when there is none, while itemType and timeOfDayOrNull branch on the
 * concrete class. Reminder and DayTheme narrow sessionInfo to ScheduledDateItemSessionInfo.Base
 * and require a non-null date, whereas CalendarSession accepts any session info and an optional
 * date. DayTheme derives its schedulingDate from its date instead of taking one as a parameter.
 */
package entity

import entity.support.CompletableItemState
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledDateItemIdentifier
import entity.support.TimeSpent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventParticipant
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.getIdentifier
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.isAnticipated
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import utils.toSchedulingDate

/**
 * An item scheduled on a date, in the date-scheduler generation (stored rows of schemas 5 and 6):
 * a reminder of an item, a calendar session or a day theme. sessionInfo tells which scheduler
 * session it stands for, if any.
 */
sealed class ScheduledDateItem(
    override var id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    open val sessionInfo: ScheduledDateItemSessionInfo?,
    open val state: CalendarItemState,
    open val date: DateTimeDate?,
    open val schedulingDate: SchedulingDate
) : Entity, Orderable {

    /**
     * An item tied to a scheduler session gets the identifier its session info builds from this
     * id. An item without session info is identified as Base.Custom wrapping its own id; for
     * example, id "a1" with null sessionInfo gives Custom("a1").
     */
    val identifier: ScheduledDateItemIdentifier
        get() = sessionInfo?.getIdentifier(id) ?: ScheduledDateItemIdentifier.Base.Custom(id)

    /**
     * Only session info can mark an item as anticipated, so an item without a session is never
     * anticipated.
     */
    val isAnticipated: Boolean
        get() = sessionInfo?.isAnticipated() ?: false

    /**
     * The when is exhaustive over the three sealed subclasses, so adding a new kind will not
     * compile here until it is mapped to a DateSchedulerType.
     */
    val itemType: DateSchedulerType
        get() = when (this) {
            is Reminder -> DateSchedulerType.REMINDER
            is CalendarSession -> DateSchedulerType.CALENDAR_SESSION
            is DayTheme -> DateSchedulerType.DAY_THEME
        }

    /**
     * The date is compared with DateTimeDate(), as for ScheduledItem. An item with no date is never overdue.
     */
    val isOverDue: Boolean
        get() = date?.let { it < DateTimeDate() } ?: false

    /**
     * The kinds that can be completed.
     */
    interface Completable {
        /**
         * Of the three kinds, only CalendarSession implements Completable; Reminder and DayTheme
         * carry only the calendar state.
         */
        val completableState: CompletableItemState
    }

    /**
     * A reminder always has a date and a time of day, and item can point at any entity through a
     * generic Item<Entity>.
     */
    data class Reminder(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val sessionInfo: ScheduledDateItemSessionInfo.Base?,
        override val state: CalendarItemState,
        override val date: DateTimeDate,
        override val schedulingDate: SchedulingDate,
        val item: Item<Entity>,
        val timeOfDay: TimeOfDay
    ) : ScheduledDateItem(id, metaData, order, sessionInfo, state, date, schedulingDate)

    /**
     * This is the only kind whose date may be null, which makes isOverDue false for it, and the
     * only one that is Completable, Organizable and HasSwatch. organizers, swatch and
     * completableState therefore override members of those interfaces rather than of the base
     * class.
     */
    data class CalendarSession(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val sessionInfo: ScheduledDateItemSessionInfo?,
        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,
        override val state: CalendarItemState,
        val priority: Priority,
        val parent: Item<Objective>?,
        override val completableState: CompletableItemState,
        val customTitle: String?,
        val subtasks: List<CompletableItem>,
        val timeOfDay: TimeOfDay,
        val note: RichContent,
        val comment: RichContent,
        val timeSpent: TimeSpent,
        val reminderTimes: List<TaskReminder>,
        val onGoogleCalendarData: OnGoogleCalendarData?,
        override val date: DateTimeDate?,
        override val schedulingDate: SchedulingDate,
        val participants: List<EventParticipant>,
        val needUpdateGoogleCalendar: Boolean,
        val addToTimeline: Boolean
    ) : ScheduledDateItem(id, metaData, order, sessionInfo, state, date, schedulingDate), Completable, Organizable, HasSwatch

    /**
     * DayTheme takes no schedulingDate parameter; the base receives date.toSchedulingDate(), so
     * the two values cannot disagree, and a copy() that changes date also changes the scheduling
     * date.
     */
    data class DayTheme(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val sessionInfo: ScheduledDateItemSessionInfo.Base?,
        override val date: DateTimeDate,
        override val state: CalendarItemState,
        val dayTheme: String
    ) : ScheduledDateItem(id, metaData, order, sessionInfo, state, date, date.toSchedulingDate())
}

/**
 * The time of day of a reminder or calendar session; a day theme has none.
 */
val ScheduledDateItem.timeOfDayOrNull: TimeOfDay?
    get() = when (this) {
        is ScheduledDateItem.Reminder -> timeOfDay
        is ScheduledDateItem.CalendarSession -> timeOfDay
        is ScheduledDateItem.DayTheme -> null
    }
