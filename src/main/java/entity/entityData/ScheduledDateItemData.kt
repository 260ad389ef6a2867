/*
 * Builds the mutable data record behind a scheduled date item, which can be a calendar session, a
 * reminder or a day theme. The inputs can be a scheduler's anticipated repeat occurrences,
 * persisted custom sessions, quick-add input, task drafts, UI tasks or Google Calendar events.
 * Scheduler-driven factories copy template fields from a repeat session info through
 * forSchedulingInfoBase or forSchedulingInfoDerived. Most hand-made calendar sessions go through
 * the private calendarSession builder instead. The toData extension maps a live ScheduledDateItem
 * back into this record, and duplicateCalendarSession depends on it to clone a session before
 * overriding its progress fields.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import component.googleCalendar.GoogleCalendarColors
import component.googleCalendar.GoogleCalendarEvent
import component.googleCalendar.GoogleCalendarEventState
import component.googleCalendar.date
import component.googleCalendar.start
import component.googleCalendar.toTimeOfDay

import entity.CompletableItem
import entity.DateScheduler
import entity.Entity
import entity.Objective
import entity.Organizer
import entity.Person
import entity.ScheduledDateItem
import entity.Task
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.base
import entity.objectiveOrNull
import entity.toCompletableItem
import entity.toItem
import entity.support.CompletableItemState
import entity.support.EntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledDateItemIdentifier
import entity.support.ScheduledItemSubtaskInfo
import entity.support.TimeSpent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.EventParticipant
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.dateScheduler.SessionSchedulingDate
import entity.support.dateScheduler.baseSessionInfoOrNull
import entity.support.dateScheduler.derivedCalendarSessionsOrNull
import entity.support.dateScheduler.ensurePersisted
import entity.support.ui.UIEmbedding
import entity.support.ui.UITask
import entity.support.ui.toRichContent

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge

import utils.StringUtils
import utils.toSchedulingDate

/**
 * Every field is a var, so holders can edit a record in place; date may be null while
 * schedulingDate has no default and must always be supplied, and the factories here fill item only
 * for reminders and dayTheme only for day themes.
 */
data class ScheduledDateItemData(
        override var dateCreated: DateTime = dateTimeNow(),
        override var order: Double = 0.0,
        var type: DateSchedulerType,
        override var organizers: List<Item<Organizer>> = listOf(),
        var customTitle: String? = null,
        var timeOfDay: TimeOfDay = TimeOfDay.allDay(),
        var sessionInfo: ScheduledDateItemSessionInfo? = null,
        var state: CalendarItemState? = CalendarItemState.InEffect,
        var completableState: CompletableItemState? = null,
        var item: Item<Entity>? = null, //only for Reminder
        var dayTheme: String? = null, //only for dayTheme
        var subtasks: List<CompletableItem> = listOf(),
        var note: RichContent = RichContent.empty(),
        var comment: RichContent = RichContent.empty(),
        var timeSpent: TimeSpent = TimeSpent.empty(),
        var reminderTimes: List<TaskReminder> = listOf(),
        override var swatches: Swatch? = null,
        var onGoogleCalendarData: OnGoogleCalendarData? = null,
        var participants: List<EventParticipant> = listOf(),
        var date: DateTimeDate?,
        var schedulingDate: SchedulingDate,
        var parent: Item<Objective>? = null,
        var needUpdateGoogleCalendar: Boolean = false,
        var priority: Priority? = null,
        var addToTimeline: Boolean? = null
): EntityData<ScheduledDateItem>, OrderableEntityData<ScheduledDateItem>, HasSwatchEntityData<ScheduledDateItem>,
        OrganizableEntityData<ScheduledDateItem> {

    // Data class copy is shallow, so lists, RichContent and the other referenced objects are
    // shared between the original and the copy.
    override fun copy_(): EntityData<ScheduledDateItem> {
        return copy()
    }

    // Returns a copy whose sessionInfo is replaced by the result of ensurePersisted; a record
    // without session info yields a copy that still has none.
    fun persisted() = copy(sessionInfo = if (sessionInfo != null) sessionInfo?.ensurePersisted() else null)

    companion object {
        //from anticipated session
        fun fromAnticipatedSession(session: SessionSchedulingDate.Anticipated, scheduler: DateScheduler): ScheduledDateItemData? {
            // Base occurrences always produce data, while Derived ones produce null when the
            // scheduler has no derived sessions or none has an id equal to session.session, hence
            // the nullable return.
            return when(session) {
                is SessionSchedulingDate.Anticipated.Base -> {
                    // Both the base session info and the objective parent may be null here;
                    // forSchedulingInfoBase then falls back to default values for every template
                    // field.
                    anticipatedBase(
                            session.date,
                            scheduler,
                            scheduler.baseSessionInfoOrNull,
                            scheduler.objectiveOrNull
                    )
                }
                is SessionSchedulingDate.Anticipated.Derived -> {
                    // The identifier ties this occurrence to its base date and the derived
                    // session's id, and the same session.date feeds both the concrete date and the
                    // scheduling date.
                    scheduler.derivedCalendarSessionsOrNull?.find{ it.id == session.session }?.let { derivedSessionInfo ->
                        forSchedulingInfoDerived(
                                ScheduledDateItemSessionInfo.derivedPersistAuto(scheduler, session.baseDate, derivedSessionInfo.id) as ScheduledDateItemSessionInfo.Derived,
                                derivedSessionInfo,
                                session.date,
                                session.date.toSchedulingDate(),
                                scheduler.objectiveOrNull
                        )
                    }
                }
            }
        }

        // Wraps the date in an anticipated base identifier carrying the scheduler's id, type and
        // that date, and reuses the one date as both the concrete date and the scheduling date.
        fun anticipatedBase(
                date: DateTimeDate,
                scheduler: DateScheduler,
                sessionInfo: CalendarSessionInfo.Repeat.Base?,
                parent: Item<Objective>?
        ) = forSchedulingInfoBase(
                ScheduledDateItemSessionInfo.Base.Anticipated(scheduler.id, scheduler.type, date),
                scheduler,
                sessionInfo,
                date,
                date.toSchedulingDate(),
                parent
        )

        // Keeps the source's title, organizers, reminders, swatch, parent, priority and
        // participants, but resets progress: new creation time, InEffect, OnDue, empty comment and
        // time spent, no Google Calendar link and no pending sync; with removeFinishedSubtasks
        // true, subtasks [Ended, OnDue] become [OnDue], and with false both stay.
        fun duplicateCalendarSession(
                from: ScheduledDateItem.CalendarSession,
                withNote: RichContent,
                schedulingDate: SchedulingDate,
                actualDate: DateTimeDate?,
                timeOfDay: TimeOfDay?,
                removeFinishedSubtasks: Boolean = false,
                order: Double?
        ): ScheduledDateItemData {
            // Starting from toData means fields not listed in copy below are carried over
            // unchanged from the source; a null order or timeOfDay falls back to the source's
            // value.
            return from.toData()
                    .copy(
                            dateCreated = dateTimeNow(),
                            order = order ?: from.order,
                            timeOfDay = timeOfDay ?: from.timeOfDay,
                            sessionInfo = from.sessionInfo?.let {
                                // A source with session info yields a persisted custom derived
                                // session on the same scheduler, linked to the source's base
                                // identifier, so the duplicate joins the same series; a source
                                // without session info gives a copy without one.
                                ScheduledDateItemSessionInfo.Derived.Persisted.Custom(
                                        it.scheduler,
                                        it.schedulerType,
                                        (from as ScheduledDateItem).identifier.base
                                )
                            },
                            state = CalendarItemState.InEffect,
                            completableState = CompletableItemState.OnDue,
                            subtasks = from.subtasks.filter { if (removeFinishedSubtasks) it.state !is CompletableItemState.Ended else true },
                            note = withNote,
                            comment = RichContent.empty(),
                            timeSpent = TimeSpent.empty(),
                            onGoogleCalendarData = null,
                            date = actualDate,
                            schedulingDate = schedulingDate,
                            needUpdateGoogleCalendar = false
                    )
        }

        // Creates a custom derived session under an existing base of a calendar-session scheduler,
        // taking content from newItemInfo and gaps from the scheduler's base session info.
        fun newCustomCalendarSessionOfBase(
                base: ScheduledDateItemIdentifier.Base,
                dateScheduler: DateScheduler.CalendarSession,
                newItemInfo: NewItemInfo,
                date: DateTimeDate?,
                schedulingDate: SchedulingDate?
        ): ScheduledDateItemData {
            // The session info is always a persisted custom derived entry of type CALENDAR_SESSION
            // pointing at the given base identifier.
            val sessionInfo = ScheduledDateItemSessionInfo.Derived.Persisted.Custom(
                    dateScheduler.id,
                    DateSchedulerType.CALENDAR_SESSION,
                    base
            )
            // Base session info may be null; title then falls back to "Untitled", priority to
            // MEDIUM after newItemInfo's own value, and addToTimeline to false.
            val newSessionInfo = dateScheduler.baseSessionInfoOrNull
            // When neither schedulingDate nor date is given, date becomes DateTimeDate() and the
            // scheduling date comes from schedulingDateNotNull; when only schedulingDate is given,
            // date stays null.
            return calendarSession(
                    title = newSessionInfo?.title ?: "Untitled",
                    schedulingDate = schedulingDate ?: schedulingDateNotNull(date, newItemInfo),
                    date = if (schedulingDate == null && date == null) DateTimeDate() else date,
                    timeOfDay = newItemInfo.timeOfDay ?: TimeOfDay.allDay(),
                    organizers = newItemInfo.organizers ,
                    parent = dateScheduler.objectiveOrNull,
                    priority = newItemInfo.priority ?: newSessionInfo?.priority ?: Priority.MEDIUM,
                    order = newItemInfo.order ?: 0.0,
                    addToTimeline = newSessionInfo?.addToTimeline ?: false,
                    schedulingSessionInfo = sessionInfo,
                    subtasks = newItemInfo.completableItems ,
                    note = RichContent.fromPlainText(newItemInfo.text)
            )
        }

        // Like anticipatedBase, but the identifier is a persisted custom base holding only the
        // scheduler's id and type, and the caller picks the scheduling date and a nullable
        // concrete date, which may differ.
        fun persistCustomBase(
                date: DateTimeDate?,
                scheduler: DateScheduler,
                sessionInfo: CalendarSessionInfo.Repeat.Base?,
                schedulingDate: SchedulingDate,
                parent: Item<Objective>?
        ) = forSchedulingInfoBase(
                ScheduledDateItemSessionInfo.Base.Persisted.Custom(
                        scheduler.id,
                        scheduler.type
                ),
                scheduler,
                sessionInfo,
                date,
                schedulingDate,
                parent
        )

        // Copies template fields from the repeat base info; when it is null each field takes its
        // default, and timeOfDay falls through the base info, then a reminder scheduler's own
        // timeOfDay, then all-day.
        fun forSchedulingInfoBase(
                info: ScheduledDateItemSessionInfo.Base,
                scheduler: DateScheduler,
                sessionInfo: CalendarSessionInfo.Repeat.Base?,
                date: DateTimeDate?,
                schedulingDate: SchedulingDate,
                parent: Item<Objective>?
        ): ScheduledDateItemData {
            // Only CompletableItem subtask infos become subtasks; any other subtask info kind is
            // dropped, and order is left at its 0.0 default.
            return ScheduledDateItemData(
                    type = scheduler.type,
                    state = CalendarItemState.InEffect,
                    completableState = CompletableItemState.OnDue,
                    item = if (scheduler is DateScheduler.Reminder) scheduler.item else null,
                    dayTheme = if (scheduler is DateScheduler.DayTheme) scheduler.dayTheme else null,
                    sessionInfo = info,
                    timeOfDay = sessionInfo?.timeOfDay ?: (scheduler as? DateScheduler.Reminder)?.timeOfDay ?: TimeOfDay.allDay(),
                    customTitle = sessionInfo?.title,
                    reminderTimes = sessionInfo?.reminderTimes ?: listOf(),
                    note = sessionInfo?.note ?: RichContent.empty(),
                    subtasks = sessionInfo?.subtasks?.filterIsInstance<ScheduledItemSubtaskInfo.CompletableItem>()?.map { it.item.toCompletableItem() }  ?: listOf(),
                    swatches = sessionInfo?.swatch,
                    organizers = sessionInfo?.organizers ?: listOf(),
                    priority = sessionInfo?.priority ?: Priority.MEDIUM,
                    addToTimeline = sessionInfo?.addToTimeline,
                    parent = parent,
                    date = date,
                    schedulingDate = schedulingDate
            )
        }

        // The template is required here, so fields are copied without fallbacks except organizers;
        // unlike the base path, order also comes from the template, while the identifier itself
        // may be null.
        fun forSchedulingInfoDerived(
                info: ScheduledDateItemSessionInfo.Derived?,
                sessionInfo: CalendarSessionInfo.Repeat.Derived,
                date: DateTimeDate?,
                schedulingDate: SchedulingDate,
                parent: Item<Objective>?
        ) : ScheduledDateItemData {
            // The type is fixed to CALENDAR_SESSION whatever scheduler produced the derived
            // session, and item and dayTheme stay null.
            return ScheduledDateItemData(
                    type = DateSchedulerType.CALENDAR_SESSION,
                    state = CalendarItemState.InEffect,
                    completableState = CompletableItemState.OnDue,
                    sessionInfo = info,
                    timeOfDay = sessionInfo.timeOfDay,
                    customTitle = sessionInfo.title,
                    reminderTimes = sessionInfo.reminderTimes ,
                    note = sessionInfo.note,
                    subtasks = sessionInfo.subtasks.filterIsInstance<ScheduledItemSubtaskInfo.CompletableItem>().map { it.item.toCompletableItem() },
                    swatches = sessionInfo.swatch,
                    organizers = sessionInfo.organizers ?: listOf(),
                    priority = sessionInfo.priority,
                    addToTimeline = sessionInfo.addToTimeline,
                    parent = parent,
                    date = date,
                    schedulingDate = schedulingDate,
                    order = sessionInfo.order
            )
        }

        // Requires newItemInfo.dateStart to be non-null, since the !! below throws otherwise; the
        // concrete date is taken as given and may be null.
        fun customSessionForParent(
                parent: Objective,
                swatches: Swatch?,
                date: DateTimeDate?,
                newItemInfo: NewItemInfo
        ): ScheduledDateItemData {
            // Organizers from newItemInfo come first and parent organizers are appended, with
            // duplicates removed; a color in newItemInfo overrides the passed swatches.
            return calendarSession(
                    title = parent.title,
                    schedulingDate = newItemInfo.dateStart!!,
                    date = date,
                    timeOfDay = newItemInfo.timeOfDay ?: TimeOfDay.allDay(),
                    organizers = (newItemInfo.organizers + parent.organizers).distinct(),
                    parent = parent.toItem(),
                    swatches = newItemInfo.color?.toSwatch() ?: swatches,
                    priority = newItemInfo.priority ?: Priority.MEDIUM,
                    subtasks = newItemInfo.completableItems,
                    note = RichContent.fromPlainText(newItemInfo.text),
                    extraReminderTimes =  newItemInfo.reminders
            )
        }

        //glue date with itemInfo (for quick add whose data include a initial date)
        fun forQuickCalendarSession(
                newItemInfo: NewItemInfo,
                date: DateTimeDate?,
                schedulingDate: SchedulingDate?,
                swatches: Swatch?,
                order: Double?
        ): ScheduledDateItemData {
            // Same date rules as newCustomCalendarSessionOfBase; the parent comes from
            // newItemInfo.parentEntity, and the new item's reminders follow the on-time reminder
            // added by calendarSession.
            return calendarSession(
                    title = newItemInfo.title,
                    schedulingDate = schedulingDate ?: schedulingDateNotNull(date, newItemInfo),
                    date = if (schedulingDate == null && date == null) DateTimeDate() else date,
                    timeOfDay = newItemInfo.timeOfDay ?: TimeOfDay.allDay(),
                    organizers = newItemInfo.organizers,
                    parent = newItemInfo.parentEntity as Item<Objective>?,
                    priority = newItemInfo.priority ?: Priority.MEDIUM,
                    subtasks = newItemInfo.completableItems,
                    note = RichContent.fromPlainText(newItemInfo.text),
                    swatches = swatches,
                    order = order ?: 0.0,
                    extraReminderTimes = newItemInfo.reminders
            )
        }

        // Picks the first available source: a given date becomes its scheduling date; otherwise a
        // time-of-day block gives a flexible DayWithBlock anchored at DateTimeDate.yesterday();
        // otherwise an Exact date on DateTimeDate().
        private fun schedulingDateNotNull(date: DateTimeDate?, newItemInfo: NewItemInfo): SchedulingDate {
            // A time of day without a block falls through to the exact-date case, the same as
            // having no time of day.
            return date?.toSchedulingDate() ?: newItemInfo.timeOfDay?.block?.let {
                SchedulingDate.Date.Flexible.DayWithBlock(DateTimeDate.yesterday(), it)
            } ?: SchedulingDate.Date.Exact(DateTimeDate())
        }

        // Central builder for hand-made calendar sessions: type, InEffect state and OnDue
        // completable state are fixed, and reminderTimes always starts with TaskReminder.onTime(),
        // so extra [r1] gives [onTime, r1].
        private fun calendarSession(
                title: String?,
                schedulingDate: SchedulingDate,
                date: DateTimeDate?,
                timeOfDay: TimeOfDay,
                organizers: List<Item<Organizer>>,
                parent: Item<Objective>?,
                swatches: Swatch? = null,
                priority: Priority? = Priority.MEDIUM,
                order: Double = 0.0,
                addToTimeline: Boolean = false,
                extraReminderTimes: List<TaskReminder> = listOf(),
                schedulingSessionInfo: ScheduledDateItemSessionInfo? = null,
                subtasks: List<CompletableItem> = listOf(),
                note: RichContent = RichContent.empty(),
                comment: RichContent = RichContent.empty()
        ): ScheduledDateItemData {
            // Fields not passed in, such as timeSpent, participants and onGoogleCalendarData, keep
            // their constructor defaults.
            return ScheduledDateItemData(
                    type = DateSchedulerType.CALENDAR_SESSION,
                    state = CalendarItemState.InEffect,
                    completableState = CompletableItemState.OnDue,
                    customTitle = title,
                    timeOfDay = timeOfDay,
                    reminderTimes = listOf(TaskReminder.onTime()) + extraReminderTimes,
                    organizers = organizers,
                    parent = parent,
                    sessionInfo = schedulingSessionInfo,
                    subtasks = subtasks,
                    note = note,
                    comment = comment,
                    swatches = swatches,
                    date = date,
                    schedulingDate = schedulingDate,
                    priority = priority,
                    addToTimeline = addToTimeline,
                    order = order
            )
        }

        // Turns a task's draft session into a real calendar session parented to that task; no
        // session info is set, so the result is not linked to any scheduler.
        fun fromDraft(
                draft: CalendarSessionInfo.Draft,
                task: Task,
                schedulingDateAndTime: SchedulingDateAndTime,
                concreteDate: DateTimeDate?
        ): ScheduledDateItemData {
            // The date and time of day come from schedulingDateAndTime; the draft's swatch wins
            // over the task's, and organizers are taken from the task.
            return calendarSession(
                    title = draft.title,
                    schedulingDate = schedulingDateAndTime.date,
                    date = concreteDate,
                    timeOfDay = schedulingDateAndTime.timeOfDay,
                    organizers = task.organizers,
                    parent = task.toItem(),
                    swatches = draft.swatch ?: task.swatch,
                    priority = draft.priority,
                    addToTimeline = draft.addToTimeline,
                    subtasks = draft.subtasks.filterIsInstance<ScheduledItemSubtaskInfo.CompletableItem>().map { it.item.toCompletableItem() },
                    note = draft.note,
                    comment = draft.comment
            )
        }

        // Builds a session from a task shown in the UI without a parent; its subtasks come only
        // from the task's first draft session, and the list is empty when there is none.
        fun convertFromTask(
                uiTask: UITask,
                schedulingDateAndTime: SchedulingDateAndTime,
                date: DateTimeDate?
        ): ScheduledDateItemData {
            // The underlying task entity supplies organizers, the draft sessions and the comment,
            // while the UI wrapper supplies the title, the swatch and the note.
            val entity = uiTask.entity
            // The note is the content of the first quick access that is a default private text
            // note; when there is none, or quickAccesses is null, the note is empty.
            return calendarSession(
                    title = uiTask.displayingTitle,
                    schedulingDate = schedulingDateAndTime.date,
                    date = date,
                    timeOfDay = schedulingDateAndTime.timeOfDay,
                    organizers = entity.organizers,
                    parent = null,
                    swatches = uiTask.swatch,
                    subtasks = entity.draftSessions.getOrNull(0)?.subtasks.orEmpty().filterIsInstance<ScheduledItemSubtaskInfo.CompletableItem>().map { it.item.toCompletableItem() },
                    note = uiTask.quickAccesses?.firstNotNullOfOrNull { (it as? UIEmbedding.QuickAccess.PrivateNote.Text.Default)?.entity?.content } ?: RichContent.empty(),
                    comment = entity.comment
            )
        }

        // Maps an incoming Google Calendar event into a session of the given Google Calendar
        // scheduler, keeping the sync data supplied by the caller.
        fun fromGoogleCalendarEvent(
                event: GoogleCalendarEvent,
                scheduler: DateScheduler.CalendarSession.GoogleCalendar,
                participants: List<Person>,
                onGoogleCalendarData: OnGoogleCalendarData
        ): ScheduledDateItemData {
            // Priority comes from the scheduler and addToTimeline is false; participants become
            // organizers rather than filling the participants field.
            return ScheduledDateItemData(
                    type = DateSchedulerType.CALENDAR_SESSION,
                    customTitle = event.title,
                    organizers = participants.map { it.toItem() },
                    state = when(event.state) {
                        is GoogleCalendarEventState.Effective -> CalendarItemState.InEffect
                        // A deleted event maps to Dismissed, so it stays in the record instead of
                        // being dropped; any effective event maps to InEffect.
                        GoogleCalendarEventState.Deleted -> CalendarItemState.Dismissed
                    },
                    timeOfDay = event.time.toTimeOfDay(scheduler.defaultBlock),
                    note = RichContent.fromPlainText(
                            StringUtils.convertHTMLToPlainText(event.description.orEmpty(), true)
                    ).also { loge { "ScheduledDateItemData fromGoogleCalendarEvent: description: ${event.description}\nnote: ${it}" } },
                    completableState = CompletableItemState.OnDue,
                    sessionInfo = ScheduledDateItemSessionInfo.Base.Persisted.Custom(scheduler.id, DateSchedulerType.CALENDAR_SESSION),
                    onGoogleCalendarData = onGoogleCalendarData,
                    schedulingDate = event.time.start.date.toSchedulingDate(),
                    date = event.time.start.date,
                    swatches = event.colorId?.let { colorId -> GoogleCalendarColors.eventColor(colorId)?.toSwatch() ?: scheduler.swatch } ?: scheduler.swatch,
                    priority = scheduler.priority,
                    addToTimeline = false
            )
        }
    }
}

/**
 * Maps a live item back into its data record; each branch sets only the fields its subtype
 * carries, and needUpdateGoogleCalendar is never copied, so it always comes back false.
 */
fun ScheduledDateItem.toData(): ScheduledDateItemData {
    // The when covers the CalendarSession, Reminder and DayTheme subtypes.
    return when (this) {
        is ScheduledDateItem.CalendarSession -> {
            // Calendar sessions carry the full set of fields except item and dayTheme, which stay
            // null.
            ScheduledDateItemData(dateCreated = metaData.dateCreated, order = order, type = DateSchedulerType.CALENDAR_SESSION, organizers = organizers, sessionInfo = sessionInfo, state = state, completableState = completableState,
                    subtasks = subtasks, note = note, comment = comment, timeSpent = timeSpent, reminderTimes = reminderTimes, swatches = swatch, date = date, schedulingDate = schedulingDate,
                    customTitle = customTitle, timeOfDay = timeOfDay, onGoogleCalendarData = onGoogleCalendarData, participants = participants, parent = parent, priority = priority, addToTimeline = addToTimeline)
        }
        is ScheduledDateItem.Reminder -> {
            // Reminders keep their linked item and time of day but drop organizers, subtasks,
            // notes and reminders; completable state and priority are null and addToTimeline is
            // false.
            ScheduledDateItemData(dateCreated = metaData.dateCreated, order = order, type = DateSchedulerType.REMINDER, sessionInfo = sessionInfo, timeOfDay = timeOfDay, state = state, item = item,
                    completableState = null, date = date, schedulingDate = schedulingDate,
                    priority = null, addToTimeline = false)
        }
        is ScheduledDateItem.DayTheme -> {
            // Day themes have no own scheduling date, so it is derived from their date, and they
            // get no completable state, no priority and the default all-day time.
            ScheduledDateItemData(dateCreated = metaData.dateCreated, order = order, type = DateSchedulerType.DAY_THEME, sessionInfo = sessionInfo, dayTheme = dayTheme, date = date, state = state, schedulingDate = date.toSchedulingDate(),
                    completableState = null,
                    priority = null, addToTimeline = false)
        }
    }
}
