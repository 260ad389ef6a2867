/*
 * Switches the range type; statistics are then fetched for an interval matching it.
 */
package org.welvitra.diary.appcore.presentation.screen.statistics

import business.useCase.StatisticsRangeType
import org.welvitra.diary.appcore.business.useCase.StatisticResult

data class SetIntervalTypeEvent(val type: StatisticsRangeType): StatisticsEvent()
