package org.welvitra.diary.feature.todosOfTheDay

/**
 * Carries only an id, so equal ids make equal events here.
 */
data class MarkAsDoneEvent(val id: String) : TodosOfTheDayEvent()
