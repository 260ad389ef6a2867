/*
 * Pairs a feel, given as an RDEntity, with its integer count.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDFeelDistribution(
    val feel: RDEntity,
    val count: Int,
)
