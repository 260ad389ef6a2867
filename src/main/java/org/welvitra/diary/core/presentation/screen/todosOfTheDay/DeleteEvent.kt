package org.welvitra.diary.core.presentation.screen.todosOfTheDay

data class DeleteEvent (
        val todoSection: String
) : TodosOfTheDayEvent()
