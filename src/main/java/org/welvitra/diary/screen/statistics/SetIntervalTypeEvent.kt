/*
 * Event that changes the range type; the composer derives the matching start date.
 */
package org.welvitra.diary.screen.statistics

import business.useCase.StatisticsRangeType

data class SetIntervalTypeEvent(val type: StatisticsRangeType): StatisticsEvent()
