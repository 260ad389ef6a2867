/*
 * A serializable tracker event carrying a statistics range and chart configs for the top calendar
 * chart, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable
import serializable.StatisticsRangeSerializable
import serializable.TrackerChartConfigsSerializable

@Serializable
data class LoadStatisticsEvent(
    val range: StatisticsRangeSerializable,
    val customTopCalendarChartConfigs: TrackerChartConfigsSerializable?
): TrackerEvent()
