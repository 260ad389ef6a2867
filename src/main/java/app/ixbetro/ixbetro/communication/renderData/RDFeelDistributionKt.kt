/*
 * Converts a feel distribution by casting feel to Entity first, so a feel of another type throws
 * ClassCastException.
 */
@file:JvmName("RDFeelDistributionKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.core.entity.Entity

fun StatisticResult.FeelDistribution.toRD(): RDFeelDistribution {
    return RDFeelDistribution((feel as Entity).toRD(), count)
}
