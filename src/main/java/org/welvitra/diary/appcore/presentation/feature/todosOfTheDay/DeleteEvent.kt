package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.entity.TodoSection

data class DeleteEvent(
        val todoSection: TodoSection
) : TodosOfTheDayEvent()
