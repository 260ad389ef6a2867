package org.welvitra.diary.appcore.presentation.feature.todosOfRange

import org.welvitra.diary.appcore.component.DateTimeDate

/**
 * Half-open range: start = day 1, endExclusive = day 8 covers seven days.
 */
data class QueryEvent(val start: DateTimeDate, val endExclusive: DateTimeDate): TodosOfRangeEvent()
