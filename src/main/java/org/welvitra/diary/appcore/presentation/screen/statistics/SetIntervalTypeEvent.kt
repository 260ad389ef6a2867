package org.welvitra.diary.appcore.presentation.screen.statistics

import org.welvitra.diary.appcore.business.useCase.StatisticResult

/**
 * Only the type is given; the start is recomputed from the current view state.
 */
data class SetIntervalTypeEvent(val type: StatisticResult.RangeType): StatisticsEvent()
