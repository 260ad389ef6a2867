/*
 * Pairs a feel entity with its item count, converting both from the core statistics type into
 * render data.
 */
package presentation.communication.renderData

import business.data.statistics.FeelDistribution

data class RDFeelDistribution(
    val feel: RDEntity,
    val count: RDStatisticsValue.ItemCount
)

fun FeelDistribution.toRD() = RDFeelDistribution(
    feel = feel.toRD(),
    count = count.toRD() as RDStatisticsValue.ItemCount
)
