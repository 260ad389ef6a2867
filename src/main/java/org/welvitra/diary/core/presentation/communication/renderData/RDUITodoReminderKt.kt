/*
 * Maps a UITodoReminder to render data by converting its reminder and passing the selection flag
 * through unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.editTodo.UITodoReminder

fun UITodoReminder.toRD(): RDUITodoReminder {
    return RDUITodoReminder(
        todoReminder.toRD(),
        selected
    )
}
