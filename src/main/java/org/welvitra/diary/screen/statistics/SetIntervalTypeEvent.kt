package org.welvitra.diary.screen.statistics

import org.welvitra.diary.appcore.business.useCase.StatisticResult

/**
 * Switches the range type. The start date is recomputed for the new type.
 */
data class SetIntervalTypeEvent(val type: StatisticResult.RangeType): StatisticsEvent()
