/*
 * Render data pairing one scheduled item with its resolution value.
 */
package presentation.communication.renderData

data class RDPastUnfinishedScheduledItem(
    val item: RDUIScheduledItem,
    val resolution: RDPastUnfinishedScheduledItemResolution
)
