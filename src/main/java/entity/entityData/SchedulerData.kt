/*
 * Builds the stored data for a scheduler: the kind of item it generates, its auto-scheduling
 * state, the item template, an optional repeat, an owning parent and an overdue policy. Callers
 * use one companion factory per source: an existing scheduled item, a parent entity, a reminder, a
 * pinned item, a day theme, or a Google, Apple or Outlook calendar. Each factory derives the
 * scheduler type from its input and starts order at zero. The fields stay mutable vars, so callers
 * can change them after building, and copy_ hands out a duplicate through the data-class copy.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import component.externalCalendar.ExternalCalendar
import component.externalCalendar.google.GoogleCalendarColors
import component.schedule.OverduePolicy
import component.schedule.Repeat
import component.schedule.RepeatSchedule

import entity.Entity
import entity.Habit
import entity.Objective
import entity.Organizer
import entity.ScheduledItem
import entity.Scheduler
import entity.TimeframeProvider
import entity.allOrganizersIncludingSelf
import entity.timeframeOrNull
import entity.getType
import entity.type
import entity.toItem
import entity.support.EntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.Priority
import entity.support.toInfo
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingDate

import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.extensionFunction.dateTimeNow

import value.ScheduledItemInfo
import value.ensuredHasOrganizer
import value.nonExternalItemType
import value.schedulerType
import value.toHabitSlot

import utils.toSchedulingDate

/**
 * Instances are created through the companion factories, which keep type, state, itemInfo and
 * starting date consistent with one another, or copied from an existing scheduler by toData.
 */
data class SchedulerData internal constructor (
        override var dateCreated: DateTime = dateTimeNow(),
        override var order: Double = 0.0,

        override var organizers: List<Item<Organizer>>,

        var type: SchedulerType,

        var state: AutoSchedulingState = AutoSchedulingState.defaultValue(),
        var itemInfo: ScheduledItemInfo,
        /** null means no repeat */
        var repeat: RepeatSchedule?,

        var parent: Item<Entity>?,

        var perTimeframeStartingDate: SchedulingDate.Date,

        var overduePolicy: OverduePolicy?

) : EntityData<Scheduler>, OrderableEntityData<Scheduler>, OrganizableEntityData<Scheduler> {

        /**
         * Each factory picks type, state, itemInfo and perTimeframeStartingDate together, so a new
         * way of building this data belongs here rather than in a direct constructor call.
         */
        companion object {
                /**
                 * Turns a concrete scheduled item into a repeating template that starts at
                 * nextInstanceDate; the result has no parent, no organizers of its own and no
                 * overdue policy.
                 */
                fun forScheduledItem(item: ScheduledItem,
                                     repeat: RepeatSchedule,
                                     nextInstanceDate: SchedulingDate.Date
                ): SchedulerData {
                        // The scheduler type comes from the item's own type, so it always matches
                        // the branch chosen below.
                        val schedulerType = item.type.schedulerType
                        // Always a single-timeframe active state whose first instance falls on
                        // nextInstanceDate, the same date that is stored as
                        // perTimeframeStartingDate.
                        val state = AutoSchedulingState.SingleTimeframe.Active(nextInstanceDate)
                        var itemInfo: ScheduledItemInfo
                        // Only four item kinds are copied into a template; every other
                        // ScheduledItem subtype reaches the else branch and fails.
                        when (item) {
                                is ScheduledItem.Planner.CalendarSession -> {
                                        // A missing custom title becomes an empty string, and
                                        // subtasks are converted to info values. The item's
                                        // organizers live on in the template even though the
                                        // scheduler's own organizers list stays empty.
                                        itemInfo = ScheduledItemInfo.Planner.CalendarSession(
                                                item.customTitle ?: "",
                                                item.order,
                                                item.subtasks.map { it.toInfo() },
                                                item.timeOfDay,
                                                item.note,
                                                item.reminderTimes,
                                                item.organizers,
                                                item.swatch,
                                                item.priority,
                                                item.addToTimeline,
                                                item.span,
                                                item.actionsOnCompletion
                                        )
                                }
                                is ScheduledItem.Planner.PinnedItem -> {
                                        itemInfo = ScheduledItemInfo.Planner.PinnedItem(
                                                item.span,
                                                item.content,
                                                item.order,
                                                item.timeOfDay
                                        )
                                }
                                is ScheduledItem.Planner.Reminder.Regular -> {
                                        // The completable state is reduced to a flag: a reminder
                                        // that has any completable state yields true, one whose
                                        // state is null yields false.
                                        itemInfo = ScheduledItemInfo.Planner.Reminder.Regular(
                                                item.timeOfDay,
                                                item.priority,
                                                item.span,
                                                item.order,
                                                item.title,
                                                item.subtasks.map { it.toInfo() },
                                                item.note,
                                                item.organizers,
                                                item.swatch,
                                                item.completableState != null,
                                                item.reminderTimes,
                                                item.actionsOnCompletion
                                        )
                                }
                                is ScheduledItem.Planner.Reminder.HabitRecord -> {
                                        // An explicit slots configuration wins when it is
                                        // non-empty; otherwise the item's current slots are
                                        // converted one by one. For example, an empty config with
                                        // two slots yields two habit slots.
                                        itemInfo = ScheduledItemInfo.Planner.Reminder.HabitRecord(
                                                item.priority,
                                                item.span,
                                                item.order,
                                                item.timeOfDay,
                                                item.habit,
                                                item.slotsConfig.takeIf { c -> c.isNotEmpty() }
                                                        ?: item.slots.map { it.toHabitSlot() }
                                        )
                                }
                                else -> {
                                        // Thrown rather than given a default, so an unsupported
                                        // item never produces a scheduler with a made-up template.
                                        throw IllegalArgumentException("Unsupported item type: ${item::class.simpleName}")
                                }
                        }
                        // Organizers and parent are left empty here, unlike forParent, because the
                        // template comes from a standalone item.
                        return SchedulerData(
                                order = 0.0,
                                organizers = listOf(),
                                type = schedulerType,
                                state = state,
                                itemInfo = itemInfo,
                                repeat = repeat,
                                parent = null,
                                perTimeframeStartingDate = nextInstanceDate,
                                overduePolicy = null
                        )

                }

                /**
                 * Builds a scheduler owned by a parent entity; the parent decides the state, the
                 * organizers and part of the overdue policy.
                 */
                fun forParent(
                        parent: Entity,
                        itemInfo: ScheduledItemInfo,
                        repeat: RepeatSchedule?,
                        nextInstanceDate: SchedulingDate.Date
                ): SchedulerData {
                        // The type comes from the template's non-external item type, not from the
                        // parent.
                        val schedulerType = itemInfo.nonExternalItemType.schedulerType

                        // A parent that provides a repeatable timeframe gets a multi-timeframe
                        // state, except habits, which fall back to the single-timeframe branch
                        // even when they provide such a timeframe.
                        val state = if (parent is TimeframeProvider && parent.timeframeRepeatable && parent !is Habit) {
                                // In this branch the parent is cast to Objective. A parent whose
                                // timeframe is currently null throws IllegalArgumentException,
                                // because a multi-timeframe state cannot be built without one.
                                val timeframe = (parent as Objective).timeframeOrNull ?: throw IllegalArgumentException("parent must have a timeframe: $parent")
                                // The state keeps both the first instance date and the parent's
                                // timeframe.
                                AutoSchedulingState.MultipleTimeframes.Active(nextInstanceDate, timeframe)
                        } else {
                                // Every other parent, habits included, gets the same plain active
                                // state that forScheduledItem uses.
                                AutoSchedulingState.SingleTimeframe.Active(nextInstanceDate)
                        }

                        // An Organizer parent adds itself and its organizer chain to the
                        // scheduler's organizers and is also added to the template through
                        // ensuredHasOrganizer. The overdue policy is MoveToToday when any repeat
                        // is counted in days after the last start or end, otherwise
                        // MarkAsDismissed for a habit parent, otherwise null. A null repeat gives
                        // an empty list, so it never matches the first test. Example: a habit
                        // whose repeat holds DaysAfterLastEnd gets MoveToToday, because the repeat
                        // test is checked first.
                        return SchedulerData(
                                order = 0.0,
                                organizers = if (parent is Organizer) parent.allOrganizersIncludingSelf else listOf(),
                                type = schedulerType,
                                state = state,
                                itemInfo = if (parent is Organizer) itemInfo.ensuredHasOrganizer(parent.toItem()) else itemInfo,
                                repeat = repeat,
                                parent = parent.toItem(),
                                perTimeframeStartingDate = nextInstanceDate,
                                overduePolicy = if (repeat?.repeats.orEmpty().contains { it is Repeat.DaysAfterLastStart || it is Repeat.DaysAfterLastEnd }) OverduePolicy.MoveToToday else if (parent is Habit) OverduePolicy.MarkAsDismissed else null
                        )
                }

                /**
                 * Builds a reminder scheduler from a finished reminder template, with an optional
                 * parent stored as it was given.
                 */
                fun reminder(
                        info: ScheduledItemInfo.Planner.Reminder,
                        repeat: RepeatSchedule,
                        startingDate: SchedulingDate.Date,
                        parent: Item<Entity>?
                ): SchedulerData {
                        // Parents whose model is the task or goal model are rejected, which sends
                        // objectives to the timeframe-aware path instead of this single-timeframe
                        // one.
                        if (parent?.model == TaskModel || parent?.model == GoalModel) throw IllegalArgumentException("DateSchedulerData reminder, use forTimeframeProvider() instead for objective")
                        // The type is fixed rather than derived, since the template is already
                        // known to be a reminder.
                        val schedulerType = SchedulerType.REMINDER
                        val state = AutoSchedulingState.SingleTimeframe.Active(startingDate)

                        // Habit-record reminders carry no organizers of their own, so their list
                        // is empty, while regular reminders reuse the template's organizers. The
                        // when has no else branch, so these two cases must cover every Reminder
                        // type the compiler knows.
                        return SchedulerData(
                                order = 0.0,
                                organizers = when (info) {
                                        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> listOf()
                                        is ScheduledItemInfo.Planner.Reminder.Regular -> info.organizers
                                },
                                type = schedulerType,
                                state = state,
                                itemInfo = info,
                                repeat = repeat,
                                parent = parent,
                                perTimeframeStartingDate = startingDate,
                                overduePolicy = null
                        )
                }

                /**
                 * Builds a pinned-item scheduler; the rangeSetter entity, if any, is stored as the
                 * parent.
                 */
                fun pinnedItem(
                        info: ScheduledItemInfo.Planner.PinnedItem,
                        repeat: RepeatSchedule,
                        startingDate: SchedulingDate.Date,
                        rangeSetter: Item<Entity>?
                ): SchedulerData {
                        // The type is fixed for pinned items, and the state starts active on
                        // startingDate, which also becomes perTimeframeStartingDate.
                        val schedulerType = SchedulerType.PINNED_ITEM
                        val state = AutoSchedulingState.SingleTimeframe.Active(startingDate)

                        // Pinned items never get organizers here, whatever the rangeSetter is.
                        return SchedulerData(
                                order = 0.0,
                                organizers = listOf(),
                                type = schedulerType,
                                state = state,
                                itemInfo = info,
                                repeat = repeat,
                                parent = rangeSetter,
                                perTimeframeStartingDate = startingDate,
                                overduePolicy = null
                        )
                }

                /**
                 * Unlike the other factories, the caller supplies the state, so a theme can start
                 * active or inactive.
                 */
                fun theme(theme: String, state: AutoSchedulingState, repeat: RepeatSchedule?): SchedulerData {
                        val type = SchedulerType.DAY_THEME

                        // The template holds only the theme text. With no given start date, the
                        // per-timeframe start is set to today's date at the moment this runs.
                        return SchedulerData(
                                order = 0.0,
                                organizers = listOf(),
                                type = type,
                                state = state,
                                itemInfo = ScheduledItemInfo.DayTheme(theme),
                                repeat = repeat,
                                parent = null,
                                perTimeframeStartingDate = DateTimeDate.today().toSchedulingDate(),
                                overduePolicy = null
                        )
                }

                /**
                 * Maps a Google calendar into an external-calendar scheduler tied to the given
                 * integration id; it starts inactive and never repeats.
                 */
                fun fromGoogleCalendar(calendar: ExternalCalendar.Google, integrationId: String): SchedulerData {
                        val type = SchedulerType.EXTERNAL_CALENDAR

                        // Sync is on unless hidden is true, so a calendar whose hidden flag is
                        // null is synced. The swatch is null when there is no color id or when
                        // GoogleCalendarColors has no color for it. A missing description becomes
                        // an empty string, and the raw JSON is kept alongside the parsed fields.
                        val scheduledItem = ScheduledItemInfo.Planner.ExternalCalendar.Google(
                                calendar.title,
                                Priority.MEDIUM,
                                calendar.hidden != true,
                                calendar.id,
                                calendar.accessRole,
                                calendar.deleted,
                                calendar.colorId?.let { GoogleCalendarColors.calendarColor(it)?.toSwatch() },
                                null,
                                false,
                                false,
                                calendar.description.orEmpty(),
                                calendar.primary,
                                calendar.originalJson,
                                integrationId,
                        )

                        // External calendars share the same settings: inactive state, no repeat,
                        // no parent and a starting date of today. Any auto-scheduling state must
                        // be set later by changing state.
                        return SchedulerData(
                                order = 0.0,
                                organizers = listOf(),
                                type = type,
                                state = AutoSchedulingState.SingleTimeframe.Inactive,
                                itemInfo = scheduledItem,
                                repeat = null,
                                parent = null,
                                perTimeframeStartingDate = DateTimeDate.today().toSchedulingDate(),
                                overduePolicy = null
                        )
                }

                /**
                 * Builds an external-calendar scheduler for an Apple calendar; it takes no
                 * integration id, unlike the Google and Outlook factories.
                 */
                fun fromAppleCalendar(calendar: ExternalCalendar.Apple): SchedulerData {
                        val type = SchedulerType.EXTERNAL_CALENDAR

                        // Sync starts on and the calendar starts marked as not deleted. The
                        // calendar id is stored under the current device model, so the id only
                        // identifies the calendar on the device that recorded it.
                        val scheduledItem = ScheduledItemInfo.Planner.ExternalCalendar.Apple(
                                title = calendar.title,
                                priority = Priority.MEDIUM,
                                sync = true,
                                calendarAccessRole = calendar.accessRole,
                                calendarIsDeleted = false,
                                swatch = calendar.color?.toSwatch(),
                                defaultBlock = null,
                                importEventsAsReminders = false,
                                eventsAsNonCompletableReminders = false,
                                calendarEntityType = calendar.entityType,
                                source = calendar.source,
                                type = calendar.type,
                                onDeviceIds = mapOf(DI.environment.info.deviceModel to calendar.id),
                        )

                        // Uses the same settings as the other external calendars: inactive, no
                        // repeat, no parent, starting today.
                        return SchedulerData(
                                order = 0.0,
                                organizers = listOf(),
                                type = type,
                                state = AutoSchedulingState.SingleTimeframe.Inactive,
                                itemInfo = scheduledItem,
                                repeat = null,
                                parent = null,
                                perTimeframeStartingDate = DateTimeDate.today().toSchedulingDate(),
                                overduePolicy = null
                        )
                }

                /**
                 * Builds an external-calendar scheduler for an Outlook calendar, tied to the given
                 * integration id.
                 */
                fun fromOutlookCalendar(calendar: ExternalCalendar.Outlook, integrationId: String): SchedulerData {
                        val type = SchedulerType.EXTERNAL_CALENDAR

                        // The Outlook color goes through its own converter and may give no swatch.
                        // The change key, edit permission and default-calendar flag are copied
                        // from the calendar as they are.
                        val scheduledItem = ScheduledItemInfo.Planner.ExternalCalendar.Outlook(
                                title = calendar.title,
                                priority = Priority.MEDIUM,
                                sync = true,
                                calendarId = calendar.id,
                                calendarAccessRole = calendar.accessRole,
                                calendarIsDeleted = false,
                                swatch = calendar.color.toOutlookCalendarSwatchOrNull(),
                                defaultBlock = null,
                                importEventsAsReminders = false,
                                eventsAsNonCompletableReminders = false,
                                changeKey = calendar.changeKey,
                                canEdit = calendar.canEdit,
                                isDefaultCalendar = calendar.isDefaultCalendar,
                                integrationId = integrationId,
                        )

                        // Uses the same settings as the Google and Apple factories: inactive, no
                        // repeat, no parent, starting today.
                        return SchedulerData(
                                order = 0.0,
                                organizers = listOf(),
                                type = type,
                                state = AutoSchedulingState.SingleTimeframe.Inactive,
                                itemInfo = scheduledItem,
                                repeat = null,
                                parent = null,
                                perTimeframeStartingDate = DateTimeDate.today().toSchedulingDate(),
                                overduePolicy = null
                        )
                }
        }

        /**
         * The data-class copy is shallow. The new instance has its own var fields, but it shares
         * the lists, template and repeat objects with the original until those fields are
         * reassigned.
         */
        override fun copy_(): EntityData<Scheduler> = copy()
}
