package org.welvitra.diary.core.presentation.screen.todo

import org.welvitra.diary.core.component.architecture.Result

data class TodoSectionsSizeChanged(val size: Int) : Result()
