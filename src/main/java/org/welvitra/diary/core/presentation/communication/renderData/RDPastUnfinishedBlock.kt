/*
 * Render data for a possibly absent block and its unfinished items.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPastUnfinishedBlock(
        val block: RDUIItem.Valid?,
        val items: List<RDPastUnfinishedScheduledItem>
)
