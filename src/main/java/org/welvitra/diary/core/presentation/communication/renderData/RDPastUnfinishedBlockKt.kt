/*
 * Converts an UnfinishedBlock to render data, keeping a null block null and item order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.planner.UnfinishedBlock

fun UnfinishedBlock.toRD(): RDPastUnfinishedBlock {
    return RDPastUnfinishedBlock(
            block = block?.toRDUIItem(),
            items = items.map { it.toRD() }
    )
}
