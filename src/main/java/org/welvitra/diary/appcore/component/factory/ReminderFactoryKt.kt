/*
 * Adds two reminder helpers. One is an update that reads the encryption flag from the
 * repositories. The other turns a task reminder's rule into the concrete times it fires on a given
 * date.
 */
@file:JvmName("ReminderFactoryKt")

package org.welvitra.diary.appcore.component.factory

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import entity.Reminder
import entity.TaskReminder
import entity.TimeOfDay
import entity.entityData.ReminderData
import entity.support.DayBlock
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

/**
 * The cast hands callers ReminderData directly, so their lambda can edit its fields without
 * casting.
 */
fun Reminder.update(repositories: Repositories, update: (ReminderData) -> Unit): Reminder {
    return ReminderFactory.update(
        this,
        encryption = repositories.shouldEncrypt
    ) { update(it as ReminderData) }
}

fun TaskReminder.toReminderTimes(timeOfDay: TimeOfDay, date: DateTimeDate, dayBlocks: List<DayBlock>): List<DateTime> {
    return when (this) {
        is TaskReminder.BeforeDueTime -> {
            val result = mutableListOf<DateTime>()

            // A day block is used only when no explicit start time is set. The first matching
            // block that has ranges gives one time per range: ranges starting 08:00 and 14:00 with
            // a 30-minute span give 07:30 and 13:30. If neither source applies, the list is empty.
            if (timeOfDay.block != null && timeOfDay.from == null) {
                val block = dayBlocks.firstOrNull { it.info == timeOfDay.block && it.ranges.isNotEmpty() }
                block?.ranges?.map {
                    result.add(date.toDateTime(it.start) - span)
                }
            }
            timeOfDay.from?.let {
                result.add(date.toDateTime(it) - span)
            }
            result
        }
        is TaskReminder.ExactTime -> {
            // This yields a single time: with daysBefore 2, it is two days before the date at the
            // given time. Any other TaskReminder kind throws IllegalArgumentException.
            val dateTime = date.toDateTime(time)
            val d = daysBefore
            listOf(dateTime - d.days)
        }
        else ->  throw IllegalArgumentException()
    }

}
