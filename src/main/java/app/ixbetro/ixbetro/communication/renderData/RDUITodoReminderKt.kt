@file:JvmName("RDUITodoReminderKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.editTodo.UITodoReminder

/**
 * The wrapped reminder goes through its own toRD; selected is copied unchanged.
 */
fun UITodoReminder.toRD(): RDUITodoReminder {
    return RDUITodoReminder(
        todoReminder = todoReminder.toRD(),
        selected = selected
    )
}
