package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.core.component.architecture.Event

sealed class EditTodoEvent : Event()
