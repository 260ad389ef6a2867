/*
 * Render data pairing an optional block with its past unfinished scheduled items.
 */
package presentation.communication.renderData

data class RDPastUnfinishedBlock(
    val block: RDUIItem.Valid?,
    val items: List<RDPastUnfinishedScheduledItem>
)
