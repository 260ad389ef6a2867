/*
 * Converts a past unfinished scheduled item to render data, converting the item and its resolution
 * separately.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.planner.PastUnfinishedScheduledItem

fun PastUnfinishedScheduledItem.toRD(): RDPastUnfinishedScheduledItem {
    return RDPastUnfinishedScheduledItem(
            item = item.toRDUIScheduledItem(),
            resolution = resolution.toRD()
    )
}
