package org.welvitra.diary.core.presentation.screen.todosOfTheDay

data class DeferUntilTomorrowEvent (
        val todoSection: String
) : TodosOfTheDayEvent()
