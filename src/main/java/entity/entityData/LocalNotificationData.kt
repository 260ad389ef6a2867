/*
 * Holds one flat, mutable record that can describe any kind of scheduled local notification. The
 * companion has one factory per kind. Each factory builds a LocalNotificationIdentifier from its
 * inputs and fills only the fields that kind uses, leaving the rest null or empty. toData goes the
 * other way: it turns each stored LocalNotification subtype back into this record and carries over
 * the stored creation time and swatch. Most fields are null for most kinds, so code reading a
 * record has to choose fields by the identifier's kind.
 */
package entity.entityData

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.TimeSpan

import component.DateTimeWeek

import entity.Entity
import entity.LocalNotification
import entity.TimelineRecord
import entity.Tracker
import entity.support.EntityData
import entity.support.HasSwatchEntityData
import entity.support.Item
import entity.support.LocalNotificationIdentifier
import entity.support.ScheduledItemIdentifier
import entity.support.UIItem
import entity.support.id
import entity.support.titleOrNotFound
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.ui.UIScheduledItem

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.substringSafe
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import ui.getEntityOrNull
import ui.toCompletionAction

import value.CompletionAction

/**
 * Only identifier and dateTime have no default, so every construction must supply them.
 * dateCreated defaults to the time the record is built, so factory-made records are stamped with
 * the current time. List fields default to empty lists rather than null. Fields are var, so
 * holders can change a record in place.
 */
data class LocalNotificationData(
    override var dateCreated: DateTime = dateTimeNow(),
    override var swatches: Swatch? = null,
    var identifier: LocalNotificationIdentifier,
    var dateTime: DateTime,
    var week: DateTimeWeek? = null,
    var month: DateTimeMonth? = null,
    var daysLeft: Int? = null,
    var span: DateTimeSpan? = null,
    var entry: String? = null,
    var sessions: List<ScheduledItemIdentifier> = emptyList(),
    var habit: String? = null,
    var slotId: String? = null,
    var slotTitle: String? = null,
    var linkedSubtaskTitle: String? = null,
    var slotIndex: Int? = null,
    var scheduledDateItem: ScheduledItemIdentifier? = null,
    var target: ScheduledItemIdentifier? = null,
    var executionLength: TimeSpan? = null,
    var breakLength: TimeSpan? = null,
    var tracker: String? = null,
    var otherEntity: Item<out Entity>? = null,
    var taskReminderId: String? = null,
    var entryTitle: String? = null,
    var entryBodyText: String? = null,
    var titles: List<String> = emptyList(),
    var calendarSessionTitle: String? = null,
    var trackerTitle: String? = null,
    var habitTitle: String? = null,
    var otherEntityTitle: String? = null,
    var noteTitle: String? = null,
    var slotCount: Int? = null,
    var actions: List<CompletionAction>? = null,
    var customCompletions: Boolean? = null,
    var habitSlotSubtaskBinding: HabitSlotSubtaskBinding? = null,
    var nonCompletable: Boolean? = null,
    var blockTitle: String? = null,
    var eventStartDateTime: DateTime? = null
) : EntityData<LocalNotification>, HasSwatchEntityData<LocalNotification> {

    // Satisfies EntityData by delegating to the generated data-class copy(). That copy is shallow,
    // so lists, spans and nested identifiers are shared with the original record.
    override fun copy_(): EntityData<LocalNotification> {
        return copy()
    }

    // Factories that turn scheduling inputs into records. None of them passes dateCreated, and
    // only habitSlot sets a swatch.
    companion object {

        /**
         * Builds a reminder for one slot of a habit record. slotId serves three roles: it is part
         * of the identifier, it is stored as slotId, and it is reused as taskReminderId.
         * customCompletions is always false here, and subtaskBinding defaults to None when the
         * caller omits it.
         */
        fun habitSlot(
            record: UIScheduledItem.Planner.Reminder.HabitRecord,
            habitTitle: String,
            slotIndex: Int,
            slotCount: Int,
            dateTime: DateTime,
            slotId: String,
            slotTitle: String?,
            linkedSubtaskTitle: String?,
            subtaskBinding: HabitSlotSubtaskBinding = HabitSlotSubtaskBinding.None
        ): LocalNotificationData {
            // Pairing the record identifier with slotId gives two slots of the same habit record
            // different identifiers. For example, slots "a" and "b" of one record yield two
            // distinct HabitSlot identifiers.
            val identifier = LocalNotificationIdentifier.Reminder.HabitSlot(
                record.identifier,
                slotId
            )
            // The swatch comes from the habit entity only if getEntityOrNull resolves it.
            // Otherwise swatches stays null.
            val swatch = record.habit.getEntityOrNull()?.swatch
            // Takes the actions of the first slot config whose id equals slotId and converts each
            // one with toCompletionAction. If no config matches, or its actions are null, the
            // result is an empty list. Unlike calendarSession and note, this factory stores that
            // empty list rather than null.
            val actions = (record.slotsConfig.firstOrNull { it.id == slotId })
                ?.actions
                ?.map { it.toCompletionAction() }
                ?: emptyList()
            // scheduledDateItem is left at its default here. The record identifier is reachable
            // only through identifier.
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                linkedSubtaskTitle = linkedSubtaskTitle,
                swatches = swatch,
                otherEntity = null,
                slotId = slotId,
                slotTitle = slotTitle,
                taskReminderId = slotId,
                habitTitle = habitTitle,
                habit = record.habit.item.id,
                slotIndex = slotIndex,
                slotCount = slotCount,
                otherEntityTitle = null,
                noteTitle = null,
                actions = actions,
                customCompletions = false,
                habitSlotSubtaskBinding = subtaskBinding,
                nonCompletable = null
            )
        }

        /**
         * One scheduled item's identifier is used twice: wrapped as the Tracker identifier and
         * stored as scheduledDateItem. The tracker's id and title come from the valid UI item.
         * actions is null for this kind.
         */
        fun tracker(scheduledItem: UIScheduledItem.Tracker, tracker: UIItem.Valid<Tracker>, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Tracker(
                scheduledItem.identifier
            )
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                otherEntity = null,
                tracker = tracker.id,
                scheduledDateItem = scheduledItem.identifier,
                trackerTitle = tracker.title,
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }

        /**
         * Keyed only by the calendar date of dateTime, so two flashbacks built for different times
         * on the same day get equal identifiers. The entry id and the span are stored as given.
         */
        fun flashback(entry: TimelineRecord.Entry, span: DateTimeSpan, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Flashback(
                dateTime.toDateTimeDate()
            )
            // entryTitle becomes null when the entry title is blank. For example, a title of "   "
            // is stored as null. The body is stored as plain text after passing through
            // substringSafe with 200.
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                otherEntity = null,
                entry = entry.id,
                span = span,
                entryTitle = entry.title.takeIf { it.isNotBlank() },
                entryBodyText = entry.body.asPlainText().substringSafe(200),
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }

        /**
         * Also keyed only by the date of dateTime. daysLeft is stored unchanged, with no check on
         * its range or sign.
         */
        fun challenge(daysLeft: Int, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Challenge(
                dateTime.toDateTimeDate()
            )
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                otherEntity = null,
                daysLeft = daysLeft,
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }

        /**
         * The identifier is built from the week value, so records for the same week share an
         * identifier. The week is also stored in its own field for display.
         */
        fun weeklyStatistics(week: DateTimeWeek, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Statistics.Weekly(
                week
            )
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                otherEntity = null,
                week = week,
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }

        /**
         * Mirrors weeklyStatistics: the identifier comes from the month, and the month is also
         * kept in the month field.
         */
        fun monthlyStatistics(month: DateTimeMonth, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Statistics.Monthly(
                month
            )
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                otherEntity = null,
                month = month,
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }

        /**
         * Pairing the session identifier with reminderId keeps several reminders for one calendar
         * session distinct. reminderId is also stored as taskReminderId.
         */
        fun calendarSession(
            calendarSession: UIScheduledItem.Planner.CalendarSession,
            dateTime: DateTime,
            reminderId: String,
            eventStartDateTime: DateTime?,
            actions: List<CompletionAction> = emptyList()
        ): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.CalendarSession(
                calendarSession.identifier,
                reminderId
            )
            // An empty actions list is stored as null, so a record either has no actions field or
            // a non-empty one. blockTitle is set only when the session's time of day has a block;
            // otherwise it stays null.
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                scheduledDateItem = calendarSession.identifier,
                calendarSessionTitle = calendarSession.displayingTitle,
                otherEntity = null,
                taskReminderId = reminderId,
                otherEntityTitle = null,
                noteTitle = null,
                actions = actions.takeIf { it.isNotEmpty() },
                nonCompletable = null,
                blockTitle = calendarSession.timeOfDay.block?.titleOrNotFound,
                eventStartDateTime = eventStartDateTime
            )
        }

        /**
         * Builds a regular reminder. Its identifier is the reminder identifier paired with
         * reminderId, the same pattern calendarSession uses.
         */
        fun note(
            reminder: UIScheduledItem.Planner.Reminder.Regular,
            dateTime: DateTime,
            reminderId: String,
            eventStartDateTime: DateTime?,
            actions: List<CompletionAction> = emptyList(),
        ): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Reminder.Regular(
                reminder.identifier,
                reminderId
            )
            // nonCompletable is true exactly when the reminder has no completableState and false
            // otherwise, so this factory never leaves it null. As in calendarSession, empty
            // actions become null.
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                scheduledDateItem = reminder.identifier,
                taskReminderId = reminderId,
                otherEntity = null,
                noteTitle = reminder.displayingTitle,
                otherEntityTitle = null,
                actions = actions.takeIf { it.isNotEmpty() },
                nonCompletable = reminder.completableState == null,
                blockTitle = reminder.timeOfDay.block?.titleOrNotFound,
                eventStartDateTime = eventStartDateTime
            )
        }

        /**
         * Keyed by the date of dateTime. sessions and titles are two maps over the same list, so
         * index i in both refers to the same session. An empty input gives two empty lists, not
         * null.
         */
        fun calendarSessionsOfTheDay(calendarSessions: List<UIScheduledItem.Planner.CalendarSession>, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.CalendarSessionsOfTheDay(
                dateTime.toDateTimeDate()
            )
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                sessions = calendarSessions.map { it.identifier },
                titles = calendarSessions.map { it.displayingTitle },
                otherEntity = null,
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }

        /**
         * The identifier is the fixed BreakOver object, not keyed by target or time. Every
         * break-over record therefore has the same identifier, and only target and breakLength
         * tell them apart.
         */
        fun timerBreakOver(target: ScheduledItemIdentifier, breakLength: TimeSpan, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Timer.BreakOver
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                target = target,
                breakLength = breakLength,
                otherEntity = null,
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }

        /**
         * Works like timerBreakOver, but uses the fixed SessionDone identifier and stores
         * executionLength instead of breakLength.
         */
        fun timerSessionDone(target: ScheduledItemIdentifier, executionLength: TimeSpan, dateTime: DateTime): LocalNotificationData {
            val identifier = LocalNotificationIdentifier.Timer.SessionDone
            return LocalNotificationData(
                identifier = identifier,
                dateTime = dateTime,
                target = target,
                executionLength = executionLength,
                otherEntity = null,
                otherEntityTitle = null,
                noteTitle = null,
                actions = null,
                nonCompletable = null
            )
        }
    }
}

/**
 * Rebuilds a record from a stored notification. dateCreated comes from metaData rather than the
 * current time, so a round trip keeps the original creation time. with(this) lets each branch read
 * the smart-cast subtype's properties without qualification.
 */
fun LocalNotification.toData() : LocalNotificationData = with (this) {
    // This when is an expression with no else branch, so it must cover every subtype. A new
    // LocalNotification subtype needs a branch here before this compiles. Fields a branch does not
    // pass, such as otherEntity, fall back to their defaults. CalendarSession and Regular turn
    // empty actions into null, matching their factories, while HabitSlot copies its actions
    // unchanged. HabitSlot and Regular restore scheduledDateItem from reminder, and Tracker
    // restores it from scheduledItem.
    when (this) {
        is LocalNotification.CalendarSession -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                scheduledDateItem = calendarSession,
                calendarSessionTitle = calendarSessionTitle,
                taskReminderId = reminder,
                actions = actions.takeIf { it.isNotEmpty() },
                blockTitle = blockTitle,
                eventStartDateTime = eventStartDateTime
        )
        is LocalNotification.Reminder.HabitSlot -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                scheduledDateItem = reminder,
                habit =  habit,
                slotId = slotId,
                slotTitle = slotTitle,
                habitTitle =  habitTitle,
                linkedSubtaskTitle = linkedSubtaskTitle,
                slotCount = slotCount,
                slotIndex = slotIndex,
                actions = actions,
                customCompletions = customCompletions,
                habitSlotSubtaskBinding = subtaskBinding
        )
        is LocalNotification.CalendarSessionsOfTheDay -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                sessions = sessions,
                titles = titles
        )
        is LocalNotification.Challenge -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                daysLeft = daysLeft
        )
        is LocalNotification.Flashback -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                span = span,
                entry = entry,
                entryTitle = entryTitle,
                entryBodyText = entryBodyText
        )
        is LocalNotification.Statistics.Monthly -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                month = month
        )
        is LocalNotification.Statistics.Weekly -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                week = week
        )
        is LocalNotification.Timer.BreakOver -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                target = target,
                breakLength = breakLength
        )
        is LocalNotification.Timer.SessionDone -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                target = target,
                executionLength = executionLength
        )
        is LocalNotification.Reminder.Regular -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                scheduledDateItem = reminder,
                taskReminderId = taskReminderId,
                noteTitle = noteTitle,
                actions =  actions.takeIf { it.isNotEmpty() },
                nonCompletable = nonCompletable,
                blockTitle = blockTitle,
                eventStartDateTime = eventStartDateTime

        )
        is LocalNotification.Tracker -> LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatch,
                identifier = identifier,
                dateTime =  dateTime,
                tracker = tracker,
                scheduledDateItem = scheduledItem,
                trackerTitle = trackerTitle
        )
    }
}
