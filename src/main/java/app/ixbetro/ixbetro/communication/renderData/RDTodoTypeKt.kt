package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.todo.TodoType

fun TodoType.toRD(): RDTodoType = when(this) {
    TodoType.OneTime -> RDTodoType.OneTime
    TodoType.Repeatable -> RDTodoType.Repeatable
}
