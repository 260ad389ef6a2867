@file:JvmName("RDTodoTypeKt")

package presentation.communication.renderData

import entity.support.TodoType

fun TodoType.toRD(): RDTodoType = when (this) {
    TodoType.OneTime -> {
        RDTodoType.OneTime
    }
    TodoType.Repeatable -> {
        RDTodoType.Repeatable
    }
}
