/*
 * Event that gives an explicit start date and range type for a statistics query.
 */
package org.welvitra.diary.screen.statistics

import business.useCase.StatisticsRangeType
import org.welvitra.diary.appcore.component.DateTimeDate

data class QueryEvent(val start: DateTimeDate, val rangeType: StatisticsRangeType): StatisticsEvent()
