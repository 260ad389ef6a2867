package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.TodoSectionState

fun TodoSectionState.toRD(): RDTodoSectionState {
    // There is no else branch, so a new core state will not compile until it is mapped here.
    return when(this) {
        TodoSectionState.OnDue -> RDTodoSectionState.OnDue
        TodoSectionState.Done -> RDTodoSectionState.Done
        TodoSectionState.Dismissed -> RDTodoSectionState.Dismissed
    }
}
