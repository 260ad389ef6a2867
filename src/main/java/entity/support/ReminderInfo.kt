/*
 * Defines the kinds of reminder that can be raised, each pairing a fixed type number with a string
 * id built from its fields. Two reminders of the same kind for the same date, week, month, item or
 * target therefore get the same id. Daily kinds share one id pattern built from their type number
 * and date, while the statistics and timer groups collect the weekly/monthly and timer reminders.
 * Unknown, with type -1, is the default value.
 */
package entity.support

import utils.appendWithDate
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.TimeSpan
import component.DateTimeWeek
import entity.Entity
import entity.Organizer
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Id-based children use their id as is, while date-based ones append the date to the parent
 * string, so each date gets its own id.
 */
val ChildEntityId.uniqueId get() = when(this) {
    is ChildEntityId.Id -> this.id
    is ChildEntityId.OfDate -> this.parent.appendWithDate(this.date)
}

sealed class ReminderInfo(val intValue: Int, val reminderId: String) {
    sealed class Daily(open val date: DateTimeDate, int: Int):
        ReminderInfo(int, "daily-${int}-${date.noTzMillis}") {
        data class QuestionOfTheDay(val question: String, override val date: DateTimeDate) :
                Daily(date, 1)

        data class Challenge(override val date: DateTimeDate, val daysLeft: Int) :
                Daily(date, 2)

        data class UpdateCollection(override val date: DateTimeDate, val collection: Item<Organizer>, val daysCount: Int):
                Daily(date, 4)

        data class Flashback(override val date: DateTimeDate, val item: Item<Entity>, val span: DateTimeSpan):
                Daily(date, 5)
    }

    sealed class Statistics(int: Int, reminderId: String): ReminderInfo(int, reminderId) {
        data class Weekly(val week: DateTimeWeek): Statistics(9, "week-${week.monday.noTzMillis}")
        data class Monthly(val month: DateTimeMonth): Statistics(10, "month-${month.firstDay.noTzMillis}")
    }

    data class TasksOfTheDay(val date: DateTimeDate): ReminderInfo(3, "totd-${date.noTzMillis}")

    /**
     * The slot index is part of the id, so several reminders for one habit on one date stay
     * distinct.
     */
    data class Habit(val habit: String, val date: DateTimeDate, val slotIndex: Int): ReminderInfo(8, "habit-$habit-${date.noTzMillis}-$slotIndex")

    /**
     * The id joins model type, entity id and time, so the same entity reminded at two times yields
     * two ids.
     */
    data class OpenEntity(val entity: Item<Entity>, val time: DateTime): ReminderInfo(7, "entity-${entity.modelType}-${entity.id}-${time.noTzMillis}")

    data class ScheduledItem(val identifier: ScheduledItemIdentifier): ReminderInfo(13, "sdi_${identifier.storingId}")

    data class ScheduledItemSubTask(val scheduledDateItem: ScheduledItemIdentifier, val subTask: String): ReminderInfo(14, "${scheduledDateItem.storingId}_${subTask}_sdist")

    sealed class Timer(intValue: Int, reminderId: String): ReminderInfo(intValue, reminderId) {
        data class SessionDone(val sessionSpan: TimeSpan, val target: ScheduledItemIdentifier): Timer(15, "${target.storingId}_tmd")

        /**
         * The id is a constant, so every break-over reminder shares one id regardless of its
         * target or span.
         */
        data class BreakOver(val breakSpan: TimeSpan, val target: ScheduledItemIdentifier?): Timer(16, "timer_break_over")
    }

    object Unknown: ReminderInfo(-1, "unknown")

    companion object {
        fun defaultValue(): ReminderInfo = Unknown
    }
}
