package entity

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.TimeSpan

import component.DateTimeWeek

import entity.support.LocalNotificationIdentifier
import entity.support.ScheduledItemIdentifier
import entity.support.getEntityId
import entity.support.habit.HabitSlotSubtaskBinding

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import value.CompletionAction

/**
 * The id is derived only from identifier, and each subclass builds its identifier from a chosen
 * subset of its fields, so two notifications with equal identifiers get the same id.
 */
sealed class LocalNotification(open val identifier: LocalNotificationIdentifier, override val metaData: EntityMetaData, open val dateTime: DateTime): Entity, HasSwatch {
    override val id: String
        get() = getEntityId(identifier)

    /**
     * Keyed by session and reminder together, so each reminder of a session gets its own id.
     */
    data class CalendarSession(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val calendarSession: ScheduledItemIdentifier,
            val calendarSessionTitle: String,
            val reminder: String,
            override val swatch: Swatch? = null,
            val blockTitle: String? = null,
            val eventStartDateTime: DateTime? = null,
            val actions: List<CompletionAction> = listOf()
    ) : LocalNotification(LocalNotificationIdentifier.CalendarSession(calendarSession, reminder), metaData, dateTime)

    /**
     * Keyed by the date of dateTime only, so two notifications on the same day share an id
     * whatever their time of day.
     */
    data class CalendarSessionsOfTheDay(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val sessions: List<ScheduledItemIdentifier>,
            val titles: List<String>,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.CalendarSessionsOfTheDay(dateTime.toDateTimeDate()), metaData, dateTime)

    /**
     * Keyed by date only; daysLeft does not affect the id.
     */
    data class Challenge(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val daysLeft: Int,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.Challenge(dateTime.toDateTimeDate()), metaData, dateTime)

    /**
     * Keyed by date only; span and entry do not affect the id.
     */
    data class Flashback(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val span: DateTimeSpan,
            val entry: String,
            val entryTitle: String?,
            val entryBodyText: String,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.Flashback(dateTime.toDateTimeDate()), metaData, dateTime)

    /**
     * Subclasses pass an identifier built from their own fields, while reminder and taskReminderId
     * are also kept for lookups.
     */
    sealed class Reminder(
            override val identifier: LocalNotificationIdentifier,
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            open val reminder: ScheduledItemIdentifier,
            open val taskReminderId: String
    ) : LocalNotification(identifier, metaData, dateTime) {

        // Keyed by reminder and taskReminderId, so each task reminder of one scheduled item is
        // distinct.
        data class Regular(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val reminder: ScheduledItemIdentifier,
                override val taskReminderId: String,
                val nonCompletable: Boolean,
                val noteTitle: String,
                override val swatch: Swatch? = null,
                val blockTitle: String? = null,
                val eventStartDateTime: DateTime? = null,
                val actions: List<CompletionAction> = listOf()
        ) : Reminder(LocalNotificationIdentifier.Reminder.Regular(reminder, taskReminderId), metaData, dateTime, reminder, taskReminderId)

        // Keyed by reminder and slotId; taskReminderId is stored but does not affect the id.
        data class HabitSlot(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val reminder: ScheduledItemIdentifier,
                override val taskReminderId: String,
                val habit: String,
                val habitTitle: String,
                val slotId: String,
                val slotTitle: String?,
                val linkedSubtaskTitle: String?,
                val slotIndex: Int,
                val slotCount: Int,
                val actions: List<CompletionAction>,
                val customCompletions: Boolean,
                val subtaskBinding: HabitSlotSubtaskBinding,
                override val swatch: Swatch?
        ) : Reminder(LocalNotificationIdentifier.Reminder.HabitSlot(reminder, slotId), metaData, dateTime, reminder, taskReminderId)


    }

    /**
     * Keyed by scheduledItem alone; tracker and title do not affect the id.
     */
    data class Tracker(
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            val scheduledItem: ScheduledItemIdentifier,
            val tracker: String,
            val trackerTitle: String,
            override val swatch: Swatch? = null
    ) : LocalNotification(LocalNotificationIdentifier.Tracker(scheduledItem), metaData, dateTime)

    sealed class Statistics(
            override val identifier: LocalNotificationIdentifier,
            override val metaData: EntityMetaData,
            override val dateTime: DateTime
    ): LocalNotification(identifier, metaData, dateTime) {
        /**
         * Keyed by month, not by dateTime, so moving the firing time keeps the same id.
         */
        data class Monthly(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                val month: DateTimeMonth,
                override val swatch: Swatch? = null
        ) : Statistics(LocalNotificationIdentifier.Statistics.Monthly(month), metaData, dateTime)

        /**
         * Keyed by week, not by dateTime.
         */
        data class Weekly(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                val week: DateTimeWeek,
                override val swatch: Swatch? = null
        ) : Statistics(LocalNotificationIdentifier.Statistics.Weekly(week), metaData, dateTime)
    }

    sealed class Timer(
            override val identifier: LocalNotificationIdentifier,
            override val metaData: EntityMetaData,
            override val dateTime: DateTime,
            open val target: ScheduledItemIdentifier
    ): LocalNotification(identifier, metaData, dateTime) {
        /**
         * The identifier is fixed regardless of target, so every BreakOver shares one id.
         */
        data class BreakOver(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val target: ScheduledItemIdentifier,
                val breakLength: TimeSpan,
                override val swatch: Swatch? = null
        ) : Timer(LocalNotificationIdentifier.Timer.BreakOver, metaData, dateTime, target)

        /**
         * The identifier is fixed regardless of target, so every SessionDone shares one id.
         */
        data class SessionDone(
                override val metaData: EntityMetaData,
                override val dateTime: DateTime,
                override val target: ScheduledItemIdentifier,
                val executionLength: TimeSpan,
                override val swatch: Swatch? = null
        ) : Timer(LocalNotificationIdentifier.Timer.SessionDone, metaData, dateTime, target)
    }

}
