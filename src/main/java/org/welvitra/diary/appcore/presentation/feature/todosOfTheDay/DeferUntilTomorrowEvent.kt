package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.entity.TodoSection

data class DeferUntilTomorrowEvent(
        val todoSection: TodoSection
) : TodosOfTheDayEvent()
