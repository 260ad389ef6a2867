package org.welvitra.diary.feature.todosOfTheDay

/**
 * Carries only an id; equal ids make equal events under data-class equality.
 */
data class DismissEvent(val id: String) : TodosOfTheDayEvent()
