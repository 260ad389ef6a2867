package org.welvitra.diary.feature.todosOfTheDay

/**
 * Carries only an id; as a data class, events with equal ids compare equal.
 */
data class DeferUntilTomorrowEvent(val id: String) : TodosOfTheDayEvent()
