package org.welvitra.diary.core.presentation.screen.todosOfTheDay

data class DismissEvent (
        val id: String
) : TodosOfTheDayEvent()
