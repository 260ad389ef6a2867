/*
 * Maps an unfinished block to render data; a null block stays null, and items keep their order.
 */
package presentation.communication.renderData

import business.data.planner.UnfinishedBlock

fun UnfinishedBlock.toRD(): RDPastUnfinishedBlock {
    return RDPastUnfinishedBlock(
        block = block?.toRDUIItem(),
        items = items.map { it.toRD() }
    )
}
