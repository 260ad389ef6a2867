package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

data class MarkAsFinishedEvent(
        val todoId: String
) : TodosOfTheDayEvent()
