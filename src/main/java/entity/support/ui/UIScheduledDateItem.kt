/*
 * Wraps scheduled date items with the display data a timeline needs, as one sealed hierarchy of
 * three cases. Each case holds a ScheduledDateItem entity and passes its fields to the base
 * constructor. Shared fields such as type, order and overdue status are read from that entity on
 * each access. Calendar sessions carry their full editing data. Day themes and reminders fill
 * their title from a linked item and set fixed values for what they do not use.
 */
package entity.support.ui

import entity.CompletableItem
import entity.DateScheduler
import entity.DayThemeInfo
import entity.Entity
import entity.Objective
import entity.Organizer
import entity.ScheduledDateItem
import entity.TaskReminder
import entity.support.CompletableItemState
import entity.support.Priority
import entity.support.ScheduledDateItemIdentifier
import entity.support.TimeSpent
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.titleOrNotFound
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.ui.UIRepeat

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Because the class is sealed, a `when` over its cases can be exhaustive. Open properties let
 * subclasses narrow types, such as a non-null date or a Base session info.
 */
sealed class UIScheduledDateItem(
        open override val entity: ScheduledDateItem,
        override val displayingTitle: String,
        override val onTimelineInfo: UIOnTimelineInfo?,
        open val sessionInfo: ScheduledDateItemSessionInfo?,
        open val state: CalendarItemState,
        open val identifier: ScheduledDateItemIdentifier,
        open val repeat: UIRepeat?,
        open val swatch: Swatch?,
        open val date: DateTimeDate?
): UITimelineItem {

    /**
     * Computed on every read rather than stored, so it always follows the wrapped entity.
     */
    val itemType: DateSchedulerType
        get() = entity.itemType

    /**
     * Depends only on the entity's type, not on which subclass wraps it, so a DayTheme or Reminder
     * whose entity has type CALENDAR_SESSION also reports true.
     */
    val isTask: Boolean
        get() = itemType == DateSchedulerType.CALENDAR_SESSION

    val order: Double
        get() = entity.order

    val isOverDue: Boolean
        get() = entity.isOverDue

    /**
     * Overrides every base property and forwards each one unchanged, so none of its base values
     * are fixed. Its entity type is narrowed to ScheduledDateItem.CalendarSession.
     */
    data class CalendarSession(
            override val entity: ScheduledDateItem.CalendarSession,
            override val onTimelineInfo: UIOnTimelineInfo?,
            override val sessionInfo: ScheduledDateItemSessionInfo?,
            override val state: CalendarItemState,
            override val identifier: ScheduledDateItemIdentifier,
            override val repeat: UIRepeat?,
            override val displayingTitle: String,
            override val swatch: Swatch?,
            override val date: DateTimeDate?,
            val completableState: CompletableItemState,
            val scheduler: UIItem<DateScheduler>?,
            val schedulingDate: UISchedulingDate,
            val parent: UIItem.Valid<Objective>?,
            val customTitle: String?,
            val organizers: kotlin.collections.List<UIItem.Valid<Organizer>>,
            val subtasks: kotlin.collections.List<CompletableItem>,
            val note: UIRichContent,
            val comment: UIRichContent,
            val timeOfDay: UITimeOfDay,
            val reminderTimes: List<TaskReminder>,
            val onGoogleCalendarData: OnGoogleCalendarData?,
            val timeSpent: TimeSpent,
            val isSchedulerGoogleCalendar: Boolean,
            val priority: Priority
    ): UIScheduledDateItem(entity, displayingTitle, onTimelineInfo, sessionInfo, state, identifier, repeat, swatch, date)

    /**
     * The title comes from the linked day theme, or its not-found fallback. Timeline info and
     * swatch are null, and the state is always InEffect. Generated equality covers only the
     * declared constructor properties, and the title follows from dayTheme.
     */
    data class DayTheme(
            override val entity: ScheduledDateItem,
            override val sessionInfo: ScheduledDateItemSessionInfo.Base?,
            override val identifier: ScheduledDateItemIdentifier,
            override val repeat: UIRepeat?,
            override val date: DateTimeDate,
            val dayTheme: UIItem<DayThemeInfo>
    ): UIScheduledDateItem(
            entity,
            dayTheme.titleOrNotFound,
            null,
            sessionInfo,
            CalendarItemState.InEffect,
            identifier,
            repeat,
            null,
            date
    )

    /**
     * Like DayTheme, the title comes from the linked item and timeline info and swatch are null,
     * but the state is passed in rather than fixed.
     */
    data class Reminder(
            override val entity: ScheduledDateItem,
            override val sessionInfo: ScheduledDateItemSessionInfo.Base?,
            override val state: CalendarItemState,
            override val identifier: ScheduledDateItemIdentifier,
            override val repeat: UIRepeat?,
            override val date: DateTimeDate,
            val item: UIItem<Entity>,
            val timeOfDay: UITimeOfDay
    ): UIScheduledDateItem(
            entity,
            item.titleOrNotFound,
            null,
            sessionInfo,
            state,
            identifier,
            repeat,
            null,
            date
    )

}
