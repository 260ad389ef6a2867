package ui

import entity.Organizer
import entity.support.Item
import entity.support.getEntity
import entity.support.toItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUI
import entity.support.ui.toUIItems
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import presentation.communication.renderData.toRDUIPlannerItem
import presentation.communication.renderData.uiDateIsForDateOfFutureRange
import serializable.toSerializable
import value.ScheduledItemInfo
import value.ScheduledItemType

/**
 * Converts stored scheduled info into its UI form, loading linked entities through the
 * repositories. Every variant also carries the stringified serializable form of the source info in
 * serializableData, so the UI value can be turned back into the stored one.
 */
suspend fun ScheduledItemInfo.toUI(repositories: Repositories): UIScheduledItemInfo = when(this) {
    is ScheduledItemInfo.Planner.Reminder.Regular -> {
        UIScheduledItemInfo.Planner.Reminder.Regular(
            reminderTime = timeOfDay.toUI(repositories),
            priority = priority,
            span = span,
            order = order,
            title = title,
            subtasks = subtasks.toUI(repositories),
            note = note.toUI(repositories),
            reminderTimes = reminderTimes,
            organizers = organizers.toUIItems(repositories),
            swatch = swatch,
            completable = completable,
            serializableData = this.toSerializable().stringify(),
            actionsOnCompletion = actionsOnCompletion.toUI(repositories)
        )
    }
    is ScheduledItemInfo.Planner.Reminder.HabitRecord -> {
        // The habit is wrapped as a habit item and resolved through toEntityOrNotFound. The swatch
        // and organizers getters below read entityOrNull from it, so a habit that cannot be loaded
        // leaves them null.
        UIScheduledItemInfo.Planner.Reminder.HabitRecord(
            reminderTime = timeOfDay.toUI(repositories),
            span = span,
            priority = priority,
            order = order,
            habit = habit.toItem(HabitModel).toEntityOrNotFound(repositories),
            slots = slots.map { it.toUI(repositories) },
            serializableData = this.toSerializable().stringify(),
            customTitle = this.customTitle
        )
    }
    is ScheduledItemInfo.Planner.CalendarSession -> {
        // For calendar sessions, timeOfDay is converted into the day field rather than into a
        // reminder time.
        UIScheduledItemInfo.Planner.CalendarSession(
            note = note.toUI(repositories),
            organizers = organizers.toUIItems(repositories),
            reminderTimes = reminderTimes,
            span = span,
            day = timeOfDay.toUI(repositories),
            title = title,
            swatch = swatch,
            subtasks = subtasks.toUI(repositories),
            priority = priority,
            addToTimeline = this.addToTimeline,
            serializableData = this.toSerializable().stringify(),
            actionsOnCompletion = actionsOnCompletion.toUI(repositories)
        )
    }
    is ScheduledItemInfo.Planner.PinnedItem -> {
        UIScheduledItemInfo.Planner.PinnedItem(
            order = order,
            content = content.toEntityOrNotFound(repositories),
            span = span,
            day = timeOfDay.toUI(repositories),
            serializableData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.DayTheme -> {
        UIScheduledItemInfo.DayTheme(
            themeItem = theme.toItem(DayThemeInfoModel).toEntityOrNotFound(repositories),
            serializableData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Tracker -> {
        UIScheduledItemInfo.Tracker(
            tracker = tracker.toItem(TrackerModel).toEntityOrNotFound(repositories),
            time = time,
            serializableData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Planner.ExternalCalendar.Google -> {
        // A null defaultBlock stays null, and a present one is resolved with getEntity instead of
        // toEntityOrNotFound. Only the Google variant carries primary, calendarDescription and
        // calendarOriginalApiData.
        UIScheduledItemInfo.Planner.ExternalCalendar.Google(
            title = this.title,
            priority = this.priority,
            sync = this.sync,
            calendarId = this.calendarId,
            accessRole = this.calendarAccessRole,
            deleted = this.calendarIsDeleted,
            primary = this.calendarIsPrimary,
            swatch = this.swatch,
            defaultBlock = this.defaultBlock?.toItem(DayBlockInfoModel)?.getEntity(repositories),
            importEventsAsReminders = this.importEventsAsReminders,
            calendarDescription = this.calendarDescription,
            calendarOriginalApiData = this.calendarOriginalApiData,
            serializableData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> {
        UIScheduledItemInfo.Planner.ExternalCalendar.Apple(
            title = this.title,
            priority = this.priority,
            sync = this.sync,
            calendarId = this.calendarId,
            accessRole = this.calendarAccessRole,
            deleted = this.calendarIsDeleted,
            swatch = this.swatch,
            defaultBlock = this.defaultBlock?.toItem(DayBlockInfoModel)?.getEntity(repositories),
            importEventsAsReminders = this.importEventsAsReminders,
            serializableData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> {
        UIScheduledItemInfo.Planner.ExternalCalendar.Outlook(
            title = this.title,
            priority = this.priority,
            sync = this.sync,
            calendarId = this.calendarId,
            accessRole = this.calendarAccessRole,
            deleted = this.calendarIsDeleted,
            swatch = this.swatch,
            defaultBlock = this.defaultBlock?.toItem(DayBlockInfoModel)?.getEntity(repositories),
            importEventsAsReminders = this.importEventsAsReminders,
            serializableData = this.toSerializable().stringify()
        )
    }
}


/**
 * A regular reminder has its own swatch, while a habit record takes the swatch of its habit. The
 * result is null when the habit entity is absent.
 */
val UIScheduledItemInfo.Planner.Reminder.swatch: Swatch? get() = when(this) {
    is UIScheduledItemInfo.Planner.Reminder.Regular -> swatch
    is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> {
        habit.entityOrNull?.swatch
    }
}

/**
 * Regular reminders always return a list, unwrapped from their UI items. Habit records return the
 * habit's allOrganizers, or null when the habit entity is absent.
 */
val UIScheduledItemInfo.Planner.Reminder.organizers: List<Item<Organizer>>? get() {
    return when(this) {
        is UIScheduledItemInfo.Planner.Reminder.Regular -> organizers.map { it.item }
        is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> habit.entityOrNull?.allOrganizers
    }
}

/**
 * External calendar variants throw IllegalArgumentException here, so callers must filter them out
 * before asking for the type.
 */
val UIScheduledItemInfo.nonExternalItemType: ScheduledItemType
get() = when(this) {
    is UIScheduledItemInfo.Planner.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular
    is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> ScheduledItemType.Planner.Reminder.HabitRecord
    is UIScheduledItemInfo.Planner.CalendarSession -> ScheduledItemType.Planner.CalendarSession
    is UIScheduledItemInfo.Planner.ExternalCalendar -> throw IllegalArgumentException("External calendar should not be here")
    is UIScheduledItemInfo.Planner.PinnedItem -> ScheduledItemType.Planner.PinnedItem
    is UIScheduledItemInfo.DayTheme -> ScheduledItemType.DayTheme
    is UIScheduledItemInfo.Tracker -> ScheduledItemType.Tracker
}

/**
 * Converts to the render-data planner item and applies its future-range date check.
 */
fun UIScheduledItem.Planner.uiDateIsForDateOfFutureRange(uiDate: DateTimeDate?): Boolean = this.toRDUIPlannerItem().uiDateIsForDateOfFutureRange(uiDate)
