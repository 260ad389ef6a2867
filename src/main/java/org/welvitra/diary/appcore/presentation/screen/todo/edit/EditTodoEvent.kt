package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.architecture.Event

open class EditTodoEvent : Event()
