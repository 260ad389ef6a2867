/*
 * Converts every ReminderInfo variant into one ReminderInfoSerializable record. An integer type
 * code names the variant, and only the fields that variant needs are set. Nested values such as
 * dates, spans, weeks, months and entities go through their own toSerializable conversions.
 */
@file:kotlin.jvm.JvmName("ReminderInfoSerializableKt")

package serializable

import entity.support.ReminderInfo
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Habit reminders first turn the habit into an item with toItem(HabitModel), so the record holds a
 * serialized item rather than the habit itself. OpenEntity keeps its time as noTzMillis. When a
 * BreakOver has a null target, scheduledDateItem stays null.
 */
fun ReminderInfo.toSerializable(): ReminderInfoSerializable {
    // Literal codes are 1 to 5 and 7 to 10, and Unknown writes -1. ScheduledItem, both Timer
    // variants and ScheduledItemSubTask write their own intValue instead, so their code comes from
    // the variant and not from this mapping.
    return when (this) {
        is ReminderInfo.Daily.QuestionOfTheDay -> ReminderInfoSerializable(1, date = date.toSerializable(), question = question)
        is ReminderInfo.Daily.Challenge -> ReminderInfoSerializable(2, date = date.toSerializable(), daysLeft = daysLeft)
        is ReminderInfo.Daily.UpdateCollection -> ReminderInfoSerializable(4, date = date.toSerializable(), entity = collection.toSerializable(), daysCount = this.daysCount)
        is ReminderInfo.Daily.Flashback -> ReminderInfoSerializable(5, date = date.toSerializable(), entity = item.toSerializable(), span = span.toSerializable())
        is ReminderInfo.Statistics.Weekly -> ReminderInfoSerializable(9, week = week.toSerializable())
        is ReminderInfo.Statistics.Monthly -> ReminderInfoSerializable(10, month = month.toSerializable())
        is ReminderInfo.OpenEntity -> ReminderInfoSerializable(7, entity = entity.toSerializable(), time = time.noTzMillis)
        is ReminderInfo.ScheduledItem -> ReminderInfoSerializable(intValue, scheduledDateItem = identifier.toSerializable())
        is ReminderInfo.Habit -> ReminderInfoSerializable(8, date = date.toSerializable(), entity = habit.toItem(HabitModel).toSerializable(), slotIndex = slotIndex)
        is ReminderInfo.TasksOfTheDay -> ReminderInfoSerializable(3, date = date.toSerializable())
        is ReminderInfo.Timer.SessionDone -> ReminderInfoSerializable(intValue, scheduledDateItem = target.toSerializable(), timeSpan = sessionSpan.toSerializable())
        is ReminderInfo.Timer.BreakOver -> ReminderInfoSerializable(intValue, scheduledDateItem = target?.toSerializable(), timeSpan = breakSpan.toSerializable())
        is ReminderInfo.ScheduledItemSubTask -> ReminderInfoSerializable(intValue, subTask = subTask, scheduledDateItem = scheduledDateItem.toSerializable())
        is ReminderInfo.Unknown -> ReminderInfoSerializable(-1)
    }
}
