package org.welvitra.diary.core.presentation.screen.todosOfTheDay

/**
 * Names its target by a plain id string, like DismissEvent.
 */
data class MarkAsDoneEvent (
        val id: String
) : TodosOfTheDayEvent()
