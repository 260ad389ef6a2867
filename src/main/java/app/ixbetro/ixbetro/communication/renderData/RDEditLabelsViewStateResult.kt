/*
 * Pairs two RDEntity lists, one of entries to add and one to remove.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDEditLabelsViewStateResult(
    val toAdd: List<RDEntity>,
    val toRemove: List<RDEntity>
)
