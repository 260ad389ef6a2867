/*
 * Converts a progress statistic into render data, converting its entity and keeping its count.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

fun StatisticResult.ProgressStatistic.toRD(): RDProgressStatistic {
    return RDProgressStatistic(entity.toRD(), count)
}
