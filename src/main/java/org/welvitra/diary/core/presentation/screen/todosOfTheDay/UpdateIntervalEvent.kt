package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

data class UpdateIntervalEvent(val todoSection: String, val start: DateTimeDate, val interval: TodoSectionInterval) :
    TodosOfTheDayEvent()
