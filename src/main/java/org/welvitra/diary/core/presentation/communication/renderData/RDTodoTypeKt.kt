package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TodoType

fun TodoType.toRD(): RDTodoType {
    return when (this) {
        TodoType.OneTime -> RDTodoType.OneTime
        TodoType.Repeatable -> RDTodoType.Repeatable
    }
}
