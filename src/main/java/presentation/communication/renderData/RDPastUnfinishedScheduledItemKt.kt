/*
 * Builds render data for a past unfinished scheduled item by converting its item and its
 * resolution separately.
 */
package presentation.communication.renderData

import business.data.planner.PastUnfinishedScheduledItem

fun PastUnfinishedScheduledItem.toRD(): RDPastUnfinishedScheduledItem {
    return RDPastUnfinishedScheduledItem(
        item = item.toRDUIScheduledItem(),
        resolution = resolution.toRD()
    )
}
