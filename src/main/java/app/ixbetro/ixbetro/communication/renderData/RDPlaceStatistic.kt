/*
 * Pairs a render-data entity with an integer count for one place statistic.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPlaceStatistic(
        val place: RDEntity,
        val count: Int
)
