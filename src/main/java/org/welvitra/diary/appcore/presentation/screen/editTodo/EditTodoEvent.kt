package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.architecture.Event

/**
 * Sealed, so subclasses must stay in this package and module, and a when over events can be
 * exhaustive.
 */
sealed class EditTodoEvent : Event()
