/*
 * Defines the stored form of items placed on a calendar date: calendar sessions, day themes and
 * reminders. Each subclass redeclares the shared constructor properties as overrides and passes
 * them up to the sealed base. The base derives an identifier from the session info and the id. Day
 * themes and reminders check, when they are built, that this identifier's storing id equals their
 * own id.
 */
package data.storingEntity

import entity.CompletableItem
import entity.Entity
import entity.EntityMetaData
import entity.Media
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.Item
import entity.support.Priority
import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId
import entity.support.TimeSpent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventParticipant
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.getIdentifier
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import utils.toSchedulingDate

/**
 * Holds the fields shared by every scheduled item. The id is a var in the base and in every
 * subclass, so it can be reassigned after construction.
 */
internal sealed class ScheduledDateItemSchema4(
    open var id: String,
    open val metaData: EntityMetaData,
    open val order: Double,
    open val sessionInfo: ScheduledDateItemSessionInfo?,
    open val state: CalendarItemState,
    open val date: DateTimeDate?,
    open val schedulingDate: SchedulingDate
) {
    // Falls back to a custom identifier built from the id when there is no session info
    val identifier: ScheduledDateItemIdentifier get() {
        // Reads id and sessionInfo through the subclass overrides, so each call reflects the
        // current id, including any value assigned after construction.
        return sessionInfo?.getIdentifier(id) ?: ScheduledDateItemIdentifier.Base.Custom(id)
    }

    /**
     * Only this subtype allows a null date and accepts any ScheduledDateItemSessionInfo. It also
     * has no identifier check on construction.
     */
    data class CalendarSession(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val sessionInfo: ScheduledDateItemSessionInfo?,
        val organizers: List<Item<Organizer>>,
        val swatch: Swatch?,
        override val state: CalendarItemState,
        val priority: Priority,
        val task: String?,
        val completableState: CompletableItemState,
        val customTitle: String?,
        val subtasks: List<CompletableItem>,
        val timeOfDay: TimeOfDay,
        val textNote: FormattedText,
        val comment: FormattedText,
        val noteMedias: List<Item<Media>>,
        val commentMedias: List<Item<Media>>,
        val timeSpent: TimeSpent,
        val reminderTimes: List<TaskReminder>,
        val onGoogleCalendarData: OnGoogleCalendarData?,
        override val date: DateTimeDate?,
        override val schedulingDate: SchedulingDate,
        val participants: List<EventParticipant>,
        val needUpdateGoogleCalendar: Boolean,
        val addToTimeline: Boolean
    ) : ScheduledDateItemSchema4(id, metaData, order, sessionInfo, state, date, schedulingDate)

    /**
     * Takes no schedulingDate parameter. The base receives one computed from the required date, so
     * the two always agree for a day theme.
     */
    data class DayTheme(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val sessionInfo: ScheduledDateItemSessionInfo.Base?,
        override val date: DateTimeDate,
        override val state: CalendarItemState,
        val dayTheme: String
    ) : ScheduledDateItemSchema4(id, metaData, order, sessionInfo, state, date, date.toSchedulingDate()) {
        init {
            // Runs after the constructor properties are assigned, so identifier sees this object's
            // sessionInfo and id. A mismatch throws IllegalArgumentException.
            require(identifier.storingId == id)
        }
    }

    /**
     * Takes date and schedulingDate separately, and both are non-null. The item can reference any
     * Entity.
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
    ) : ScheduledDateItemSchema4(id, metaData, order, sessionInfo, state, date, schedulingDate) {
        init {
            // Checked only once, at construction. A later change to the var id is not rechecked.
            require(identifier.storingId == id)
        }
    }
}
