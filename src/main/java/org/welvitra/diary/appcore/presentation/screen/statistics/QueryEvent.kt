/*
 * Requests statistics for one interval of the given range type, starting at the given date.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import business.useCase.StatisticsRangeType
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.core.component.DateTimeDate

data class QueryEvent(val start: DateTimeDate, val rangeType: StatisticsRangeType): StatisticsEvent()
