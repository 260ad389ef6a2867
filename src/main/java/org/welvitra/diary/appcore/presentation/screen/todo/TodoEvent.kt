package org.welvitra.diary.appcore.presentation.screen.todo

import org.welvitra.diary.appcore.architecture.Event

open class TodoEvent : Event()
