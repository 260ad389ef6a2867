/*
 * Holds the editable description of a scheduled item as a sealed hierarchy: planner entries
 * (pinned items, habit and regular reminders, calendar sessions, external calendars), day themes
 * and trackers, each with a SchedulingSpan. The companion converts stored ScheduledItem entities
 * into these infos. checkIfModified compares an entity against an info field by field, using the
 * same title, slot and completability mappings, so an unchanged item converts and then compares as
 * equal. Extension members read or rebuild shared fields across subtypes, since only the
 * data-class leaves have copy. Apple calendar infos track one native calendar id per device model,
 * read from DI.environment.
 */
package value

import component.externalCalendar.AppleCalendarSource
import component.externalCalendar.apple.AppleCalendarEntityType
import component.externalCalendar.apple.AppleCalendarType

import entity.Entity
import entity.Habit
import entity.HasOrder
import entity.Organizer
import entity.ScheduledItem
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtaskInfo
import entity.support.toInfo
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.habit.HabitSlot

import io.ktor.util.encodeBase64

import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.appcore.entity.support.Swatch

import serializable.intValue
import serializable.getIntValue

import support.LocalTime

import utils.Utils
import component.auth.SignInProvider
import component.externalCalendar.ExternalCalendar
import entity.Embedding
import entity.Scheduler
import entity.support.asPlainText
import entity.support.getSubtaskNodes
import entity.support.getEntity
import entity.support.dateScheduler.ScheduledItemSource
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.data.Repositories
import utils.getObjectives

/**
 * Every info carries a span; subtypes that fix it (external calendars, day themes, trackers) pass
 * SchedulingSpan.oneDay() rather than taking one from the caller.
 */
sealed class ScheduledItemInfo(
        open val span: SchedulingSpan,
) {
    sealed class Planner(
            override val span: SchedulingSpan,
    ): ScheduledItemInfo(span) {
        /**
         * Item pinned to the planner; checkIfModified compares only content and timeOfDay, so a
         * change to span or order alone does not count as a modification.
         */
        data class PinnedItem(
                override val span: SchedulingSpan,
                val content: Item<Entity>,
                val order: Double,
                val timeOfDay: TimeOfDay
        ) : Planner(span)

        /**
         * Reminder subtypes share time of day, priority and order, and the order property also
         * satisfies HasOrder so reminders can be handled through that interface.
         */
        sealed class Reminder(
                override val span: SchedulingSpan,
                open val timeOfDay: TimeOfDay,
                open val priority: Priority,
                override val order: Double,
        ): Planner(span), HasOrder {
            /**
             * slots is filled from the entity's slotsConfig, or from its converted slots when
             * slotsConfig is empty; fromHabit instead supplies a single placeholder slot.
             */
            data class HabitRecord(
                    override val priority: Priority,
                    override val span: SchedulingSpan,
                    override val order: Double,
                    override val timeOfDay: TimeOfDay,
                    val habit: String,
                    val slots: List<HabitSlot>,
                    val customTitle: String? = null
            ): Reminder(span, timeOfDay, priority, order)

            /**
             * completable mirrors whether the entity has a completableState; the defaults give an
             * empty note, a completable reminder and a single CompleteSubtasks action on
             * completion.
             */
            data class Regular(
                    override val timeOfDay: TimeOfDay,
                    override val priority: Priority,
                    override val span: SchedulingSpan,
                    override val order: Double,
                    val title: String,
                    val subtasks: List<ScheduledItemSubtaskInfo>,
                    val note: RichContent = RichContent.empty(),
                    val organizers: List<Item<Organizer>>,
                    val swatch: Swatch?,
                    val completable: Boolean = true,
                    val reminderTimes: List<TaskReminder>,
                    val actionsOnCompletion: List<CompletionAction> = listOf(CompletionAction.CompleteSubtasks())
            ): Reminder(span, timeOfDay, priority, order)
        }

        /**
         * title is the entity's customTitle with null read as an empty string, so a session
         * without a custom title converts to an empty title and checkIfModified applies the same
         * orEmpty before comparing.
         */
        data class CalendarSession(
                val title: String,
                val order: Double,
                val subtasks: List<ScheduledItemSubtaskInfo>,
                val timeOfDay: TimeOfDay,
                val note: RichContent,
                val reminderTimes: List<TaskReminder>,
                val organizers: List<Item<Organizer>>,
                val swatch: Swatch?,
                val priority: Priority,
                val addToTimeline: Boolean,
                override val span: SchedulingSpan,
                val actionsOnCompletion: List<CompletionAction> = listOf(CompletionAction.CompleteSubtasks())
        ): Planner(span)

        /**
         * External calendars always use a one-day span. calendarId identifies the calendar;
         * integrationId is optional, and effectiveIntegrationId fills in a per-provider value when
         * it is null.
         */
        sealed class ExternalCalendar(
                open val title: String,
                open val priority: Priority,
                open val sync: Boolean,
                open val calendarId: String,
                open val calendarAccessRole: ExternalCalendarAccessRole,
                open val calendarIsDeleted: Boolean,
                open val swatch: Swatch?,
                open val defaultBlock: String?,
                open val importEventsAsReminders: Boolean,
                open val eventsAsNonCompletableReminders: Boolean,
                open val integrationId: String? = null,
        ): Planner(SchedulingSpan.oneDay()) {

            /**
             * Apple takes no calendarId parameter: the base calendarId is derived from title,
             * source and type, so copy with a new title, as update does, also yields a new
             * calendarId. onDeviceIds maps a device model to the native calendar id on that
             * device, and integrationId is never passed, so it stays null.
             */
            data class Apple(
                    override val title: String,
                    override val priority: Priority,
                    override val sync: Boolean,
                    override val calendarAccessRole: ExternalCalendarAccessRole,
                    override val calendarIsDeleted: Boolean,
                    override val swatch: Swatch?,
                    override val defaultBlock: String?,
                    override val importEventsAsReminders: Boolean,
                    override val eventsAsNonCompletableReminders: Boolean,

                    val calendarEntityType: AppleCalendarEntityType,
                    val source: AppleCalendarSource,
                    val type: AppleCalendarType,
                    val onDeviceIds: Map<String, String>,
            ): ExternalCalendar(
                    title, priority, sync,
                    getPersistentId(title, source, type),
                    calendarAccessRole, calendarIsDeleted, swatch, defaultBlock,
                    importEventsAsReminders,
                    eventsAsNonCompletableReminders
            ) {

                companion object {
                    fun getPersistentId(
                            title: String,
                            source: AppleCalendarSource,
                            type: AppleCalendarType
                    ): String {
                        // Joins the Base64 of the title with the source and type integers using
                        // hyphens, then passes the result through Utils.ensureValidId; for example
                        // title Work, source 1 and type 2 give V29yaw==-1-2 before that call.
                        return Utils.ensureValidId("${title.encodeBase64()}-${source.intValue}-${type.getIntValue()}")
                    }
                }
            }

            /**
             * Unlike Apple, Google and Outlook receive calendarId and integrationId from the
             * caller and pass both through to the base.
             */
            data class Google(
                    override val title: String,
                    override val priority: Priority,
                    override val sync: Boolean,
                    override val calendarId: String,
                    override val calendarAccessRole: ExternalCalendarAccessRole,
                    override val calendarIsDeleted: Boolean,
                    override val swatch: Swatch?,
                    override val defaultBlock: String?,
                    override val importEventsAsReminders: Boolean,
                    override val eventsAsNonCompletableReminders: Boolean,

                    val calendarDescription: String,
                    val calendarIsPrimary: Boolean,
                    val calendarOriginalApiData: JsonObject,
                    override val integrationId: String? = null
            ): ExternalCalendar(title, priority, sync, calendarId, calendarAccessRole, calendarIsDeleted, swatch, defaultBlock, importEventsAsReminders, eventsAsNonCompletableReminders, integrationId)

            data class Outlook(
                    override val title: String,
                    override val priority: Priority,
                    override val sync: Boolean,
                    override val calendarId: String,
                    override val calendarAccessRole: ExternalCalendarAccessRole,
                    override val calendarIsDeleted: Boolean,
                    override val swatch: Swatch?,
                    override val defaultBlock: String?,
                    override val importEventsAsReminders: Boolean,
                    override val eventsAsNonCompletableReminders: Boolean,

                    val changeKey: String?,
                    val canEdit: Boolean,
                    val isDefaultCalendar: Boolean,
                    override val integrationId: String? = null
            ): ExternalCalendar(title, priority, sync, calendarId, calendarAccessRole, calendarIsDeleted, swatch, defaultBlock, importEventsAsReminders, eventsAsNonCompletableReminders, integrationId)
        }
    }

    data class DayTheme(
            val theme: String
    ): ScheduledItemInfo(SchedulingSpan.oneDay())

    /**
     * Trackers hold a tracker and a time; checkIfModified compares only the time.
     */
    data class Tracker(
            val tracker: String,
            val time: LocalTime,
    ): ScheduledItemInfo(SchedulingSpan.oneDay())

    companion object {
        /**
         * Maps each stored ScheduledItem subtype to its info counterpart, copying fields one to
         * one except for the title, subtask, slot and completability conversions noted on the
         * target classes; subtasks go through toInfo.
         */
        fun fromScheduledDateItem(item: ScheduledItem): ScheduledItemInfo {
            return when(item) {
                is ScheduledItem.Planner.CalendarSession -> {
                    Planner.CalendarSession(
                            title = item.customTitle.orEmpty(),
                            order = item.order,
                            subtasks = item.subtasks.map { it.toInfo() },
                            timeOfDay = item.timeOfDay,
                            note = item.note,
                            reminderTimes = item.reminderTimes,
                            organizers = item.organizers,
                            swatch = item.swatch,
                            priority = item.priority,
                            addToTimeline = item.addToTimeline,
                            span = item.span,
                            actionsOnCompletion = item.actionsOnCompletion,
                    )
                }
                is ScheduledItem.Tracker -> Tracker(item.tracker, item.time)
                is ScheduledItem.DayTheme -> DayTheme(item.dayTheme)
                is ScheduledItem.Planner.PinnedItem -> Planner.PinnedItem(
                        span = item.span,
                        content = item.content,
                        order = item.order,
                        timeOfDay = item.timeOfDay
                )
                is ScheduledItem.Planner.Reminder.HabitRecord -> {
                    // Prefers the configured slots; only when slotsConfig is empty are the
                    // entity's slots converted, so an empty slotsConfig with two slots gives two
                    // converted HabitSlots.
                    Planner.Reminder.HabitRecord(
                            priority = item.priority,
                            span = item.span,
                            order = item.order,
                            timeOfDay = item.timeOfDay,
                            habit = item.habit,
                            slots = item.slotsConfig.ifEmpty { item.slots.map { it.toHabitSlot() } },
                            customTitle = item.customTitle
                    )
                }
                is ScheduledItem.Planner.Reminder.Regular -> {
                    // completable becomes false only when the entity's completableState is null.
                    Planner.Reminder.Regular(
                            timeOfDay = item.timeOfDay,
                            priority = item.priority,
                            span = item.span,
                            order = item.order,
                            title = item.title,
                            subtasks = item.subtasks.map { it.toInfo() },
                            note = item.note,
                            organizers = item.organizers,
                            swatch = item.swatch,
                            completable = item.completableState != null,
                            reminderTimes = item.reminderTimes,
                            actionsOnCompletion = item.actionsOnCompletion
                    )
                }
            }
        }

        /**
         * Builds a default habit reminder from a habit and a chosen time of day: medium priority,
         * one-day span, the habit's own order, one placeholder slot and no custom title.
         */
        fun fromHabit(
                habit: Habit,
                timeOfDay: TimeOfDay
        ): Planner.Reminder.HabitRecord {
            return Planner.Reminder.HabitRecord(
                    priority = Priority.MEDIUM,
                    span = SchedulingSpan.oneDay(),
                    order = habit.order,
                    timeOfDay = timeOfDay,
                    habit = habit.id,
                    slots = listOf(HabitSlot.placeholder()),
                    customTitle = null
            )
        }
    }
}

/**
 * Maps an info to its stored ScheduledItemType; external calendar infos have no such type and
 * throw IllegalArgumentException, so callers must exclude them first.
 */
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
 * Only calendar sessions and regular reminders have subtasks; for every other info an empty list
 * is passed, with the repositories, to the same list extension getSubtaskNodes.
 */
suspend fun ScheduledItemInfo.getSubtaskNodes(repositories: Repositories): List<Embedding.SubtaskNode.Subtask> {
    return when (this) {
        is ScheduledItemInfo.Planner.CalendarSession -> subtasks
        is ScheduledItemInfo.Planner.Reminder.Regular -> subtasks
        else -> emptyList()
    }.getSubtaskNodes(repositories)
}

/**
 * Gives organizers for the two subtypes that carry them and an empty list for the rest, so callers
 * need not branch on type.
 */
val ScheduledItemInfo.organizersOrEmpty: List<Item<Organizer>>
    get() {
        return when (this) {
            is ScheduledItemInfo.Planner.CalendarSession -> organizers
            is ScheduledItemInfo.Planner.Reminder.Regular -> organizers
            else -> emptyList()
        }
    }

/**
 * Appends the organizer and drops duplicates with distinct, which keeps first occurrences in
 * order: [A] plus A stays [A], and [A] plus B becomes [A, B]. Subtypes without organizers come
 * back unchanged.
 */
fun ScheduledItemInfo.ensuredHasOrganizer(organizer: Item<out Organizer>): ScheduledItemInfo {
    return when (this) {
        is ScheduledItemInfo.Planner.CalendarSession -> copy(organizers = (organizers + organizer).distinct())
        is ScheduledItemInfo.Planner.Reminder.Regular -> copy(organizers = (organizers + organizer).distinct())
        else -> this
    }
}

/**
 * Picks the objectives among this item's organizers with getObjectives and looks each one up in
 * the repositories, skipping those that come back null. Their organizers are flattened and merged
 * in with distinct. The lookup runs before the type check, but only sessions and regular reminders
 * are returned changed.
 */
suspend fun ScheduledItemInfo.withOrganizersFromObjectivesIfNeeded(repositories: Repositories): ScheduledItemInfo {
    val objectiveOrganizers = organizersOrEmpty.getObjectives()
        .mapNotNull { it.getEntity(repositories) }
        .flatMap { it.organizers }

    return when (this) {
        is ScheduledItemInfo.Planner.CalendarSession -> copy(organizers = (organizers + objectiveOrganizers).distinct())
        is ScheduledItemInfo.Planner.Reminder.Regular -> copy(organizers = (organizers + objectiveOrganizers).distinct())
        else -> this
    }
}

/**
 * Only external calendar infos count as EXTERNAL; every other subtype is INTERNAL.
 */
val ScheduledItemInfo.source: ScheduledItemSource
    get() {
        if (this is ScheduledItemInfo.Planner.ExternalCalendar) return ScheduledItemSource.EXTERNAL
        return ScheduledItemSource.INTERNAL
    }

/**
 * The sealed base has no copy, so each provider's data-class copy is called to change only sync;
 * for Apple this keeps title, source and type, and so the derived calendarId.
 */
fun ScheduledItemInfo.Planner.ExternalCalendar.copyWith(sync: Boolean): ScheduledItemInfo.Planner.ExternalCalendar {
    return when (this) {
        is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> copy(sync = sync)
        is ScheduledItemInfo.Planner.ExternalCalendar.Google -> copy(sync = sync)
        is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> copy(sync = sync)
    }
}

/**
 * Maps each provider to the sign-in provider used for it, with Outlook mapping to Microsoft.
 */
val ScheduledItemInfo.Planner.ExternalCalendar.provider: SignInProvider
    get() {
        return when (this) {
            is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> SignInProvider.Apple
            is ScheduledItemInfo.Planner.ExternalCalendar.Google -> SignInProvider.Google
            is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> SignInProvider.Microsoft
        }
    }

/**
 * Uses the stored integrationId and falls back to a fixed per-provider value; Apple infos never
 * set integrationId, so they always get apple.
 */
fun Scheduler.ExternalCalendar.effectiveIntegrationId(): String {
    return itemInfo.integrationId ?: when (itemInfo) {
        is ScheduledItemInfo.Planner.ExternalCalendar.Google -> "google-calendar"
        is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> "apple"
        is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> "microsoft-calendar"
    }
}

/**
 * True when the device's native calendar differs from the stored info in title, access role,
 * entity type or this device's id; a device model with no entry in onDeviceIds reads as null and
 * differs from any non-null calendar id.
 */
fun ScheduledItemInfo.Planner.ExternalCalendar.Apple.checkNeedUpdateScheduler(
    calendar: ExternalCalendar.Apple
): Boolean {
    return title != calendar.title
            || calendarAccessRole != calendar.accessRole
            || calendarEntityType != calendar.entityType
            || onDeviceIds[DI.environment.info.deviceModel] != calendar.id
}

/**
 * Copies the native calendar's title, access role and entity type, and sets this device's entry in
 * onDeviceIds, replacing an older entry for the same model and keeping other devices' ids. Because
 * calendarId is derived from the title, a renamed calendar gets a new calendarId here.
 */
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

/**
 * Native calendar id recorded for the current device model, or null if this device has none.
 */
val ScheduledItemInfo.Planner.ExternalCalendar.Apple.calendarIdForThisDevice: String?
    get() = onDeviceIds[DI.environment.info.deviceModel]

/**
 * Reports whether the info differs from the stored item in the fields each branch compares; span
 * and order are never compared, and day themes always report false. A mismatched info type gives
 * false for sessions and reminders and throws IllegalArgumentException for pinned items, while the
 * tracker branch casts and so requires a Tracker info.
 */
fun ScheduledItem.checkIfModified(info: ScheduledItemInfo): Boolean {
    return when (this) {
        is ScheduledItem.DayTheme -> false
        is ScheduledItem.Tracker -> time != (info as ScheduledItemInfo.Tracker).time
        is ScheduledItem.Planner.CalendarSession -> {
            if (info is ScheduledItemInfo.Planner.CalendarSession) {
                // Notes are compared by trimmed plain text plus attachments, so notes whose plain
                // text differs only in leading or trailing whitespace count as equal.
                customTitle.orEmpty() != info.title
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
                // Applies the same slot choice as fromScheduledDateItem, so an info built from
                // this item compares equal; priority and timeOfDay are not compared for habit
                // records.
                habit != info.habit
                        || (slotsConfig.ifEmpty { null } ?: slots.map { it.toHabitSlot() }) != info.slots
                        || customTitle != info.customTitle
            } else false
        }

        is ScheduledItem.Planner.Reminder.Regular -> {
            if (info is ScheduledItemInfo.Planner.Reminder.Regular) {
                // Same checks as for calendar sessions, except that the title is compared directly
                // and completable is checked against whether completableState is set.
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
            // Only content and time of day count for pinned items.
            if (info is ScheduledItemInfo.Planner.PinnedItem) {
                content != info.content || timeOfDay != info.timeOfDay
            } else throw IllegalArgumentException("ScheduledDateItem.checkIfModified with PinnedItem and $info")
        }
    }
}
