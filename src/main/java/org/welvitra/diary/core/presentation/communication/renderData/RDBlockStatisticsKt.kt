/*
 * Converts BlockStatistics into render data; a null blockInfo stays null.
 */
@file:JvmName("RDBlockStatisticsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.BlockStatistics

/**
 * The generic toRD results are cast to the expected subtypes, so a value of any other
 * RDStatisticsValue subtype throws ClassCastException.
 */
fun BlockStatistics.toRD(): RDBlockStatistics = RDBlockStatistics(
    blockInfo = blockInfo?.toRDUIItem(),
    count = count.toRD() as RDStatisticsValue.ItemCount,
    timeSpentTotal = timeSpentTotal.toRD() as RDStatisticsValue.TimeSpan
)
