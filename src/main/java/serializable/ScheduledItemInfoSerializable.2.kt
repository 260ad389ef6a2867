package serializable

import kotlin.reflect.KClass

import org.welvitra.diary.core.component.toJsonStringifiedKeys

import value.ScheduledItemInfo

/**
 * Flattens every variant into one ScheduledItemInfoSerializable. Each branch fills only the fields
 * its variant has and leaves the rest at the constructor defaults, so iType is what tells a reader
 * which fields apply.
 */
fun ScheduledItemInfo.toSerializable(): ScheduledItemInfoSerializable {
    // This when is an expression without else, so adding a ScheduledItemInfo variant without a
    // branch here fails to compile. An empty actionsOnCompletion list is written as null through
    // takeIf, while the other lists are written even when empty. The ExternalCalendar variants
    // carry no timeOfDay, span or order.
    return when (this) {
        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Planner.Reminder.HabitRecord::class.intValue,
                timeOfDay = timeOfDay.toSerializable(),
                sType = priority.toSerializable(),
                oSOrder = order,
                oSHabit = habit,
                sHabitSlots = slots.map { it.toSerializable() },
                sTitle = customTitle,
                tSpan = span.toSerializable()

        )

        is ScheduledItemInfo.Planner.Reminder.Regular -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Planner.Reminder.Regular::class.intValue,
                timeOfDay = timeOfDay.toSerializable(),
                sType = priority.toSerializable(),
                oSOrder = order,
                sTitle = title,
                sSubtasks = subtasks.map { it.toSerializable() },
                sNote = note.toSerializable(),
                sOrganizers = organizers.map { it.toSerializable() },
                sSwatch = swatch?.let { it.toSerializable() },
                bCompletable = completable,
                sReminderTimes = reminderTimes.map { it.toSerializable() },
                sActionsOnCompletion = actionsOnCompletion.map { it.toSerializable() }.takeIf { it.isNotEmpty() },
                tSpan = span.toSerializable()
        )

        is ScheduledItemInfo.Planner.CalendarSession -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Planner.CalendarSession::class.intValue,
                timeOfDay = timeOfDay.toSerializable(),
                sType = priority.toSerializable(),
                oSOrder = order,
                sTitle = title,
                sSubtasks = subtasks.map { it.toSerializable() },
                sNote = note.toSerializable(),
                sOrganizers = organizers.map { it.toSerializable() },
                sSwatch = swatch?.let { it.toSerializable() },
                bRepeatable = addToTimeline,
                tSpan = span.toSerializable(),
                sReminderTimes = reminderTimes.map { it.toSerializable() },
                sActionsOnCompletion = actionsOnCompletion.map { it.toSerializable() }.takeIf { it.isNotEmpty() }
        )
        is ScheduledItemInfo.Planner.ExternalCalendar.Google -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Planner.ExternalCalendar.Google::class.intValue,
                sType = priority.toSerializable(),
                sTitle = title,
                sSwatch = swatch?.let { it.toSerializable() },
                sSync = sync,
                sCalendarId = calendarId,
                sCalendarDescription = calendarDescription,
                sCalendarAccessRole = calendarAccessRole.toSerializable(),
                bCalendarIsDeleted = calendarIsDeleted,
                bCalendarIsPrimary = calendarIsPrimary,
                sCalendarOriginalApiData = calendarOriginalApiData.toJsonStringifiedKeys(),
                oSDefaultBlock = defaultBlock,
                bImportEventsAsReminders = importEventsAsReminders,
                bEventsAsNonCompletableReminders = eventsAsNonCompletableReminders,
                sIntegrationId = integrationId
        )
        is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Planner.ExternalCalendar.Apple::class.intValue,
                sType = priority.toSerializable(),
                sTitle = title,
                sSwatch = swatch?.let { it.toSerializable() },
                sSync = sync,
                sCalendarAccessRole = calendarAccessRole.toSerializable(),
                bCalendarIsDeleted = calendarIsDeleted,
                oSDefaultBlock = defaultBlock,
                sCalendarEntityType = calendarEntityType.toSerializable(),
                bImportEventsAsReminders = importEventsAsReminders,
                bEventsAsNonCompletableReminders = eventsAsNonCompletableReminders,
                sCalendarSource = source.toSerializable(),
                sIntegrationType = type.toSerializable(),
                sDeviceCalendarIds = onDeviceIds
        )
        is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Planner.ExternalCalendar.Outlook::class.intValue,
                sType = priority.toSerializable(),
                sTitle = title,
                sSwatch = swatch?.let { it.toSerializable() },
                sSync = sync,
                sCalendarId = calendarId,
                sCalendarAccessRole = calendarAccessRole.toSerializable(),
                bCalendarIsDeleted = calendarIsDeleted,
                oSDefaultBlock = defaultBlock,
                bImportEventsAsReminders = importEventsAsReminders,
                bEventsAsNonCompletableReminders = eventsAsNonCompletableReminders,
                sChangeKey = changeKey,
                bCanEdit = canEdit,
                bDefaultCalendar = isDefaultCalendar,
                sIntegrationId = integrationId
        )
        is ScheduledItemInfo.Planner.PinnedItem -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Planner.PinnedItem::class.intValue,
                tSpan = span.toSerializable(),
                oSContent = content.toSerializable(),
                oSOrder = order,
                timeOfDay = timeOfDay.toSerializable()
        )
        is ScheduledItemInfo.Tracker -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.Tracker::class.intValue,
                tTime = time.toSerializable(),
                oSTracker = tracker
        )
        is ScheduledItemInfo.DayTheme -> ScheduledItemInfoSerializable(
                iType = ScheduledItemInfo.DayTheme::class.intValue,
                sDayTheme = theme
        )
    }
}

/**
 * Uses the runtime class, so any instance resolves to the code of its concrete variant.
 */
val ScheduledItemInfo.intValue: Int
    get() = this::class.intValue

// Type code written as the first field of the serialized form
val <T : ScheduledItemInfo> KClass<T>.intValue: Int
    get() = when (this) {
        // Matching is by exact class equality, so a subclass of a listed class falls through to
        // the exception. Codes must stay distinct, because two variants sharing one could not be
        // told apart in the flat form.
        ScheduledItemInfo.Planner.Reminder.HabitRecord::class -> 1
        ScheduledItemInfo.Planner.Reminder.Regular::class -> 2
        ScheduledItemInfo.Planner.CalendarSession::class -> 3
        ScheduledItemInfo.Planner.ExternalCalendar.Google::class -> 4
        ScheduledItemInfo.Planner.PinnedItem::class -> 5
        ScheduledItemInfo.DayTheme::class -> 6
        // Codes follow no hierarchy order: Google is 4, Apple 7 and Outlook 9. Look the number up
        // here rather than inferring it from the nesting.
        ScheduledItemInfo.Planner.ExternalCalendar.Apple::class -> 7
        ScheduledItemInfo.Tracker::class -> 8
        ScheduledItemInfo.Planner.ExternalCalendar.Outlook::class -> 9
        else -> throw  IllegalArgumentException("Unknown ScheduledItemInfo class: $this")
    }
