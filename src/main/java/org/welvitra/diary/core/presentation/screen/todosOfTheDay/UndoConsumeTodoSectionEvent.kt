package org.welvitra.diary.core.presentation.screen.todosOfTheDay

data class UndoConsumeTodoSectionEvent(val id: String) : TodosOfTheDayEvent()
