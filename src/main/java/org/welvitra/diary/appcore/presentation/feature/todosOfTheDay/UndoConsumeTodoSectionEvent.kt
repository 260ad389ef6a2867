package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

/**
 * Refers to the section by id alone, as read from the "id" param.
 */
data class UndoConsumeTodoSectionEvent(val id: String) : TodosOfTheDayEvent()
