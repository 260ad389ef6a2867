/*
 * Defines stored scheduled-item records as a sealed hierarchy of three variants. Each variant
 * overrides the shared properties and passes them up to the base constructor. The base then
 * derives an identifier from the session info when there is one, or wraps the raw id otherwise.
 * DayTheme and Reminder check that derived identifier against their id when they are built, so an
 * inconsistent record cannot be created.
 */
package data.storingEntity

import entity.CompletableItem
import entity.Entity
import entity.EntityMetaData
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.Item
import entity.support.Priority
import entity.support.ScheduledItemIdentifier
import entity.support.storingId
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventParticipant
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.getIdentifier
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import utils.toSchedulingDate

/**
 * Properties are open, so subclasses override them and base getters such as identifier read the
 * subclass values rather than the constructor copies.
 */
sealed class ScheduledItemSchema4(
        open var id: String,
        open val metaData: EntityMetaData,
        open val order: Double,
        open val sessionInfo: SchedulerInstanceInfo?, //sessionInfo can be null
        open val state: CalendarItemState,
        open val date: DateTimeDate?,
        open val schedulingDate: SchedulingDate
) {
    /**
     * Recomputed on every access rather than cached, so it always reflects the current id, which
     * is a var.
     */
    val identifier: ScheduledItemIdentifier
        get() {
            val scheduledIdentifier = sessionInfo?.let {
                it.getIdentifier(id)
            }
            // Without sessionInfo the item is treated as custom, keyed only by its id.
            return scheduledIdentifier ?: ScheduledItemIdentifier.Custom(id)
        }
    /**
     * Unlike the other variants, this one allows a null date and runs no id-consistency check, so
     * any id is accepted.
     */
    data class CalendarSession(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val sessionInfo: SchedulerInstanceInfo?, //sessionInfo can be null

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
            val noteMedias: List<String>,
            val commentMedias: List<String>,
            val reminderTimes: List<TaskReminder>,
            val onGoogleCalendarData: OnExternalCalendarData?,
            override val date: DateTimeDate?,
            override val schedulingDate: SchedulingDate,

            val participants: List<EventParticipant>,
            val needUpdateGoogleCalendar: Boolean,

            val addToTimeline: Boolean
    ): ScheduledItemSchema4(id, metaData, order, sessionInfo, state, date, schedulingDate)

    /**
     * The date is non-null here because schedulingDate is derived from it through toSchedulingDate
     * instead of being passed in.
     */
    data class DayTheme(
            override var id: String,

            override val metaData: EntityMetaData,
            override val order: Double,
            override val sessionInfo: SchedulerInstanceInfo?, //sessionInfo can be null
            override val date: DateTimeDate,
            override val state: CalendarItemState,
            val dayTheme: String
    ) : ScheduledItemSchema4(id, metaData, order, sessionInfo, state, date, date.toSchedulingDate()) {
        // Runs after the constructor properties are set, so identifier sees this instance's
        // sessionInfo and id. A mismatch throws IllegalArgumentException, including from copy().
        init {
            // the stored id must match the id derived from the identifier
            require(identifier.storingId == id)
        }
    }

    /**
     * Takes schedulingDate separately from its non-null date, so the two are not tied together the
     * way they are in DayTheme.
     */
    data class Reminder(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val sessionInfo: SchedulerInstanceInfo?,
            override val state: CalendarItemState,

            override val date: DateTimeDate,
            override val schedulingDate: SchedulingDate,

            val item: Item<Entity>,
            val timeOfDay: TimeOfDay,
    ) : ScheduledItemSchema4(id, metaData, order, sessionInfo, state, date, schedulingDate) {
        /**
         * A mismatch throws IllegalArgumentException here too, including when a copy changes id or
         * sessionInfo.
         */
        init {
            // the stored id must match the id derived from the identifier
            require(identifier.storingId == id)
        }
    }
}
