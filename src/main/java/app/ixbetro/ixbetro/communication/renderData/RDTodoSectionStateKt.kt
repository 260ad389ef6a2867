@file:JvmName("RDTodoSectionStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.TodoSectionState

/**
 * The when has no else branch, so an added domain state breaks compilation until it is mapped
 * here.
 */
fun TodoSectionState.toRD(): RDTodoSectionState = when (this) {
    TodoSectionState.OnDue -> RDTodoSectionState.OnDue
    TodoSectionState.Done -> RDTodoSectionState.Done
    TodoSectionState.Dismissed -> RDTodoSectionState.Dismissed
}
