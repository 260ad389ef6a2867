package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.joda.time.DateTime

/**
 * DateTime keeps the time of day, and the event passes it on unchanged.
 */
data class QueryEvent (
        val date: DateTime
) : TodosOfTheDayEvent()
