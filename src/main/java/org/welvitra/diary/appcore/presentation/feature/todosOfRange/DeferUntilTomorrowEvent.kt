package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.entity.TodoSection

data class DeferUntilTomorrowEvent(val todoSection: TodoSection): TodosOfRangeEvent()
