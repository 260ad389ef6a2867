package value

import component.auth.SignInProvider
import component.externalCalendar.ExternalCalendar

import entity.Embedding
import entity.Organizer
import entity.ScheduledItem
import entity.Scheduler
import entity.support.Item
import entity.support.asPlainText
import entity.support.toInfo
import entity.support.getSubtaskNodes
import entity.support.getEntity
import entity.support.dateScheduler.ScheduledItemSource

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories

import utils.getObjectives

val ScheduledItemInfo.nonExternalItemType: ScheduledItemType
    get() {
        return when (this) {
            is ScheduledItemInfo.Planner.CalendarSession -> ScheduledItemType.Planner.CalendarSession
            is ScheduledItemInfo.DayTheme -> ScheduledItemType.DayTheme
            is ScheduledItemInfo.Planner.ExternalCalendar -> throw IllegalArgumentException("External calendar info is not a scheduled date item type")
            is ScheduledItemInfo.Tracker -> ScheduledItemType.Tracker
            is ScheduledItemInfo.Planner.Reminder.HabitRecord -> ScheduledItemType.Planner.Reminder.HabitRecord
            is ScheduledItemInfo.Planner.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular
            is ScheduledItemInfo.Planner.PinnedItem -> ScheduledItemType.Planner.PinnedItem
        }
    }

/**
 * Only CalendarSession and Regular carry subtasks; every other kind resolves to an empty list.
 */
suspend fun ScheduledItemInfo.getSubtaskNodes(repositories: Repositories): List<Embedding.SubtaskNode.Subtask> {
    return when (this) {
        is ScheduledItemInfo.Planner.CalendarSession -> subtasks
        is ScheduledItemInfo.Planner.Reminder.Regular -> subtasks
        else -> emptyList()
    }.getSubtaskNodes(repositories)
}

val ScheduledItemInfo.organizersOrEmpty: List<Item<Organizer>>
    get() {
        return when (this) {
            is ScheduledItemInfo.Planner.CalendarSession -> organizers
            is ScheduledItemInfo.Planner.Reminder.Regular -> organizers
            else -> emptyList()
        }
    }

fun ScheduledItemInfo.ensuredHasOrganizer(organizer: Item<out Organizer>): ScheduledItemInfo {
    return when (this) {
        is ScheduledItemInfo.Planner.CalendarSession -> copy(organizers = (organizers + organizer).distinct())
        is ScheduledItemInfo.Planner.Reminder.Regular -> copy(organizers = (organizers + organizer).distinct())
        else -> this
    }
}

suspend fun ScheduledItemInfo.withOrganizersFromObjectivesIfNeeded(repositories: Repositories): ScheduledItemInfo {
    // Objectives among the current organizers are loaded, and their organizers are added.
    // Objectives that no longer resolve are dropped, and only one level is followed.
    val objectiveOrganizers = organizersOrEmpty.getObjectives()
        .mapNotNull { it.getEntity(repositories) }
        .flatMap { it.organizers }

    return when (this) {
        is ScheduledItemInfo.Planner.CalendarSession -> copy(organizers = (organizers + objectiveOrganizers).distinct())
        is ScheduledItemInfo.Planner.Reminder.Regular -> copy(organizers = (organizers + objectiveOrganizers).distinct())
        else -> this
    }
}

val ScheduledItemInfo.source: ScheduledItemSource
    get() {
        if (this is ScheduledItemInfo.Planner.ExternalCalendar) return ScheduledItemSource.EXTERNAL
        return ScheduledItemSource.INTERNAL
    }

/**
 * Each provider subclass needs its own copy call because copy is not available on the sealed
 * parent.
 */
fun ScheduledItemInfo.Planner.ExternalCalendar.copyWith(sync: Boolean): ScheduledItemInfo.Planner.ExternalCalendar {
    return when (this) {
        is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> copy(sync = sync)
        is ScheduledItemInfo.Planner.ExternalCalendar.Google -> copy(sync = sync)
        is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> copy(sync = sync)
    }
}

val ScheduledItemInfo.Planner.ExternalCalendar.provider: SignInProvider
    get() {
        return when (this) {
            is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> SignInProvider.Apple
            is ScheduledItemInfo.Planner.ExternalCalendar.Google -> SignInProvider.Google
            is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> SignInProvider.Microsoft
        }
    }

fun Scheduler.ExternalCalendar.effectiveIntegrationId(): String {
    // An explicit integrationId wins; the provider default is used only when it is null.
    return itemInfo.integrationId ?: when (itemInfo) {
        is ScheduledItemInfo.Planner.ExternalCalendar.Google -> "google-calendar"
        is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> "apple"
        is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> "microsoft-calendar"
    }
}

fun ScheduledItemInfo.Planner.ExternalCalendar.Apple.checkNeedUpdateScheduler(
    calendar: ExternalCalendar.Apple
): Boolean {
    // onDeviceIds is keyed by device model, so a device with no stored id compares null against
    // calendar.id.
    return title != calendar.title
            || calendarAccessRole != calendar.accessRole
            || calendarEntityType != calendar.entityType
            || onDeviceIds[DI.environment.info.deviceModel] != calendar.id
}

fun ScheduledItemInfo.Planner.ExternalCalendar.Apple.update(
    calendar: ExternalCalendar.Apple
): ScheduledItemInfo.Planner.ExternalCalendar.Apple {
    return copy(
        title = calendar.title,
        calendarAccessRole = calendar.accessRole,
        calendarEntityType = calendar.entityType,
        onDeviceIds = onDeviceIds + Pair(DI.environment.info.deviceModel, calendar.id),
    )
}

val ScheduledItemInfo.Planner.ExternalCalendar.Apple.calendarIdForThisDevice: String?
    get() = onDeviceIds[DI.environment.info.deviceModel]

fun ScheduledItem.checkIfModified(info: ScheduledItemInfo): Boolean {
    // Tracker casts info without checking, so a non-Tracker info throws ClassCastException.
    // PinnedItem throws on a mismatched type, while the other planner kinds return false.
    return when (this) {
        is ScheduledItem.DayTheme -> false
        is ScheduledItem.Tracker -> time != (info as ScheduledItemInfo.Tracker).time
        is ScheduledItem.Planner.CalendarSession -> {
            if (info is ScheduledItemInfo.Planner.CalendarSession) {
                customTitle != info.title
                        || subtasks.map { it.toInfo() } != info.subtasks
                        || timeOfDay != info.timeOfDay
                        || note.asPlainText().trim() != info.note.asPlainText().trim()
                        || note.attachments != info.note.attachments
                        || reminderTimes != info.reminderTimes
                        || organizers != info.organizers
                        || swatch != info.swatch
                        || priority != info.priority
                        || addToTimeline != info.addToTimeline
                        || actionsOnCompletion != info.actionsOnCompletion
            } else false
        }

        is ScheduledItem.Planner.Reminder.HabitRecord -> {
            if (info is ScheduledItemInfo.Planner.Reminder.HabitRecord) {
                habit != info.habit
                        || (slotsConfig.ifEmpty { null } ?: slots.map { it.toHabitSlot() }) != info.slots
                        || customTitle != info.customTitle
            } else false
        }

        is ScheduledItem.Planner.Reminder.Regular -> {
            if (info is ScheduledItemInfo.Planner.Reminder.Regular) {
                title != info.title
                        || subtasks.map { it.toInfo() } != info.subtasks
                        || timeOfDay != info.timeOfDay
                        || note.asPlainText().trim() != info.note.asPlainText().trim()
                        || note.attachments != info.note.attachments
                        || reminderTimes != info.reminderTimes
                        || organizers != info.organizers
                        || swatch != info.swatch
                        || priority != info.priority
                        || (completableState != null) != info.completable
                        || actionsOnCompletion != info.actionsOnCompletion
            } else false
        }

        is ScheduledItem.Planner.PinnedItem -> {
            if (info is ScheduledItemInfo.Planner.PinnedItem) {
                content != info.content || timeOfDay != info.timeOfDay
            } else throw IllegalArgumentException("ScheduledDateItem.checkIfModified with PinnedItem and $info")
        }
    }
}
