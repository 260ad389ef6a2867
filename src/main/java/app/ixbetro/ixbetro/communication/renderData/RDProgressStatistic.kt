/*
 * Pairs an entity in render form with its count for one progress statistic.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDProgressStatistic(
        val progress: RDEntity,
        val count: Int
)
