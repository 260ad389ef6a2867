package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.base.architecture.Event

open class TodoEvent : Event()
