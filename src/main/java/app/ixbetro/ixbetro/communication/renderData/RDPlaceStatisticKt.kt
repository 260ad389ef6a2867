/*
 * Converts a place statistic result into render data, converting its entity and copying its count
 * unchanged.
 */
@file:JvmName("RDPlaceStatisticKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

fun StatisticResult.PlaceStatistic.toRD(): RDPlaceStatistic {
    return RDPlaceStatistic(entity.toRD(), count)
}
