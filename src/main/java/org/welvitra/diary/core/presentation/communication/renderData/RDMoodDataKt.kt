/*
 * Converts mood statistics to render data part by part; each cast throws if a chart conversion
 * returns another chart kind.
 */
@file:JvmName("RDMoodDataKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.MoodStatistics

fun MoodStatistics.toRD() = RDMoodData(
    moodLevel.toRD() as RDChartData.TimeSeries.Line,
    moodsDistribution.toRD() as RDChartData.Pie,
    feelsDistribution.map { it.toRD() }
)
