@file:JvmName("RDTodoReminderKt")

package presentation.communication.renderData

import entity.support.TodoReminder

fun TodoReminder.toRD(): RDTodoReminder{
    return when(this){
        TodoReminder.OnTime -> RDTodoReminder.OneTime
        is TodoReminder.MinutesBefore -> RDTodoReminder.MinutesBefore(minutes)
        is TodoReminder.HoursBefore -> RDTodoReminder.HoursBefore(hours)
        is TodoReminder.DaysBefore -> RDTodoReminder.DaysBefore(days)
    }
}
