/*
 * Render data pairing a scheduled item with its resolution.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPastUnfinishedScheduledItem(
        val item: RDUIScheduledItem,
        val resolution: RDPastUnfinishedScheduledItemResolution
)
