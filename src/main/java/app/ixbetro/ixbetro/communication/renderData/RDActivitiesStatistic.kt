/*
 * Pairs an RDEntity activity with its Int count, built by ActivitiesStatistic.toRD.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDActivitiesStatistic(val activity: RDEntity, val count: Int)
