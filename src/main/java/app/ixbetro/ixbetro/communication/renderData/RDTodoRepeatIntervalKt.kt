@file:JvmName("RDTodoRepeatIntervalKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval

fun TodoRepeatInterval.toRD(): RDTodoRepeatInterval {
    return when (this) {
        is TodoRepeatInterval.Days -> {
            RDTodoRepeatInterval.Days(numberOfDay)
        }
        is TodoRepeatInterval.Weeks -> {
            RDTodoRepeatInterval.Weeks(numberOfWeek)
        }
        is TodoRepeatInterval.Months -> {
            RDTodoRepeatInterval.Months(numberOfMonth)
        }
    }
}
