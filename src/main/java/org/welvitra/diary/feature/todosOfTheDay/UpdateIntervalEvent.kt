package org.welvitra.diary.feature.todosOfTheDay

import org.welvitra.diary.business.time.DateTimeDate

data class UpdateIntervalEvent(
        val id: String,
        val start: DateTimeDate,
        val end: DateTimeDate
) : TodosOfTheDayEvent()
