/*
 * Holds the editable fields of a DateScheduler entity, one shape shared by four kinds of
 * scheduler: repeating calendar sessions, item reminders, day themes and calendars imported from
 * Google Calendar. Each kind fills only the fields it needs, and the rest stay at their defaults
 * or null. The companion factories are the usual entry points: each fixes the DateSchedulerType
 * and sets the matching subset of fields. Every property is a var, and copy_ gives callers a
 * separate instance to change.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import component.googleCalendar.GoogleCalendar
import component.googleCalendar.GoogleCalendarColors
import entity.DateScheduler
import entity.Entity
import entity.Objective
import entity.Organizer
import component.schedule.Repeat
import entity.ScheduledDateItem
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.EntityData
import entity.support.Item
import value.SchedulingSpan
import entity.support.ScheduledItemSubtaskInfo
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.Priority
import entity.support.RichContent
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.GoogleCalendarAccessRole
import entity.support.dateScheduler.SchedulingDate
import entity.toInfo
import entity.toItem
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import support.LocalTime
import utils.toSchedulingDate

/**
 * organizers, parent, priority and defaultBlock have no defaults, so every caller must pass them;
 * the factories below pass null or empty values where the kind does not use them. dateCreated is
 * read once, when the instance is built. The default state is an active single timeframe on the
 * exact date made by DateTimeDate().
 */
data class DateSchedulerData(
    override var dateCreated: DateTime = org.welvitra.diary.core.extensionFunction.dateTimeNow(),
    override var order: Double = 0.0,
    override var organizers: List<Item<Organizer>>,
    var type: DateSchedulerType,
    var calendarSessionSource: CalendarSessionSource? = null,
    var state: AutoSchedulingState = AutoSchedulingState.SingleTimeframe.Active(SchedulingDate.Date.Exact(DateTimeDate())),
    var repeat: Repeat? = null,
    var timeOfDay: TimeOfDay = TimeOfDay.allDay(),
    var reminderTimes: List<TaskReminder> = listOf(TaskReminder.onTime()),
    var item: Item<Entity>? = null,
    var parent: Item<Objective>?,
    var title: String? = null,
    var baseSession: CalendarSessionInfo.Repeat.Base? = null,
    var derivedSessions: List<CalendarSessionInfo.Repeat.Derived> = emptyList(),
    var calendarId: String? = null,
    var calendarDescription: String? = null,
    var calendarOriginalApiData: JsonObject? = null,
    var calendarAccessRole: GoogleCalendarAccessRole? = null,
    var calendarIsDeleted: Boolean? = null,
    var calendarIsPrimary: Boolean? = null,
    var dayTheme: String? = null,
    var sync: Boolean = true,
    var swatch: Swatch? = null,
    var priority: Priority?,
    var defaultBlock: String?
) : EntityData<DateScheduler>, OrderableEntityData<DateScheduler>, OrganizableEntityData<DateScheduler> {

    /**
     * Delegates to the generated data-class copy, which is shallow. Reassigning a var on the copy
     * leaves the original alone, but lists, items and the JsonObject are the same objects in both.
     */
    override fun copy_(): EntityData<DateScheduler> = copy()

    /**
     * Factories differ mainly in type and in which optional fields they fill; priority and
     * defaultBlock are passed explicitly in every one because they have no defaults.
     */
    companion object {
        // Turns an existing calendar session into a repeating internal scheduler that starts
        // active on nextInstanceDate. The session's own values go into baseSession as the template
        // for each instance, not into the scheduler's organizers or priority, which stay empty and
        // null. A null customTitle becomes "Untitled", subtasks are wrapped as CompletableItem
        // infos, and the span is always one day.
        fun forCalendarSession(
            session: ScheduledDateItem.CalendarSession,
            repeat: Repeat,
            nextInstanceDate: DateTimeDate
        ) = DateSchedulerData(
            organizers = emptyList(),
            type = DateSchedulerType.CALENDAR_SESSION,
            calendarSessionSource = CalendarSessionSource.INTERNAL,
            state = AutoSchedulingState.SingleTimeframe.Active(nextInstanceDate.toSchedulingDate()),
            repeat = repeat,
            parent = session.parent,
            baseSession = CalendarSessionInfo.Repeat.Base(
                title = session.customTitle ?: "Untitled",
                order = session.order,
                subtasks = session.subtasks.map { ScheduledItemSubtaskInfo.CompletableItem(it.toInfo()) },
                timeOfDay = session.timeOfDay,
                note = session.note,
                reminderTimes = session.reminderTimes,
                organizers = session.organizers,
                swatch = session.swatch,
                priority = session.priority,
                addToTimeline = session.addToTimeline,
                span = SchedulingSpan.oneDay()
            ),
            priority = null,
            defaultBlock = null
        )

        // Same scheduler setup as forCalendarSession, but the template comes from an Objective, so
        // only title, organizers and swatch are taken from it. Everything else is fixed: order
        // 0.0, all-day, empty note, one on-time reminder, MEDIUM priority and not added to the
        // timeline.
        fun forCalendarSessionParent(
            parent: Objective,
            repeat: Repeat,
            nextInstanceDate: DateTimeDate
        ) = DateSchedulerData(
            organizers = emptyList(),
            type = DateSchedulerType.CALENDAR_SESSION,
            calendarSessionSource = CalendarSessionSource.INTERNAL,
            state = AutoSchedulingState.SingleTimeframe.Active(nextInstanceDate.toSchedulingDate()),
            repeat = repeat,
            parent = parent.toItem(),
            baseSession = CalendarSessionInfo.Repeat.Base(
                title = parent.title,
                order = 0.0,
                subtasks = emptyList(),
                timeOfDay = TimeOfDay.allDay(),
                note = RichContent.empty(),
                reminderTimes = listOf(TaskReminder.onTime()),
                organizers = parent.organizers,
                swatch = parent.swatch,
                priority = Priority.MEDIUM,
                addToTimeline = false,
                span = SchedulingSpan.oneDay()
            ),
            priority = null,
            defaultBlock = null
        )
        // A reminder points at item through the item field and has no parent. It fires at 07:00
        // and starts active on the exact date from DateTimeDate(); repeat may be null.
        fun reminder(
            item: Item<Entity>,
            repeat: Repeat?
        ) = DateSchedulerData(
            organizers = emptyList(),
            type = DateSchedulerType.REMINDER,
            state = AutoSchedulingState.SingleTimeframe.Active(SchedulingDate.Date.Exact(DateTimeDate())),
            repeat = repeat,
            timeOfDay = TimeOfDay(LocalTime(7, 0), null, null, null),
            item = item,
            parent = null,
            priority = null,
            defaultBlock = null
        )
        // The theme text lives only in dayTheme. Unlike the other factories, the caller supplies
        // the starting state, and no session or calendar fields are set.
        fun theme(
            theme: String,
            state: AutoSchedulingState,
            repeat: Repeat?
        ) = DateSchedulerData(
            organizers = emptyList(),
            type = DateSchedulerType.DAY_THEME,
            state = state,
            repeat = repeat,
            parent = null,
            dayTheme = theme,
            priority = null,
            defaultBlock = null
        )
        // Starts Inactive with no repeat, and copies the calendar's id, access role and
        // deleted/primary flags as given. A null description is stored as an empty string. The
        // swatch is null when colorId is null or when GoogleCalendarColors has no color for it.
        fun fromGoogleCalendar(calendar: GoogleCalendar) = DateSchedulerData(
            organizers = emptyList(),
            type = DateSchedulerType.CALENDAR_SESSION,
            calendarSessionSource = CalendarSessionSource.GOOGLE_CALENDAR,
            state = AutoSchedulingState.SingleTimeframe.Inactive,
            parent = null,
            title = calendar.title,
            calendarId = calendar.id,
            calendarDescription = calendar.description ?: "",
            calendarOriginalApiData = calendar.originalJson,
            calendarAccessRole = calendar.accessRole,
            calendarIsDeleted = calendar.deleted,
            calendarIsPrimary = calendar.primary,
            swatch = calendar.colorId?.let { googleCalendarColorId ->
                GoogleCalendarColors.calendarColor(
                    googleCalendarColorId
                )?.toSwatch()
            },
            priority = Priority.MEDIUM,
            defaultBlock = null
        )
    }
}
