package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.core.component.architecture.Result

object HasTodos: Result()
