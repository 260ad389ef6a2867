@file:JvmName("RDTodoRepeatIntervalKt")

package presentation.communication.renderData

import entity.support.TodoRepeatInterval

fun TodoRepeatInterval.toRD(): RDTodoRepeatInterval = when (this) {
    is TodoRepeatInterval.Days -> {
        RDTodoRepeatInterval.Days(this.numberOfDay)
    }
    is TodoRepeatInterval.Months -> {
        RDTodoRepeatInterval.Months(this.numberOfMonth)
    }
    is TodoRepeatInterval.Weeks -> {
        RDTodoRepeatInterval.Weeks(this.numberOfWeek)
    }
}
