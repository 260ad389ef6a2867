package org.welvitra.diary.screen.statistics

import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.appcore.component.DateTimeDate

/**
 * Asks for statistics of the interval that starts at start with rangeType.
 */
data class QueryEvent(val start: DateTimeDate, val rangeType: StatisticResult.RangeType): StatisticsEvent()
