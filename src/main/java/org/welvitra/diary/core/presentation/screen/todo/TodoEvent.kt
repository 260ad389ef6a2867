package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.core.component.architecture.Event

sealed class TodoEvent: Event()
