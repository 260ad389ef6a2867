/*
 * Pairs a past unfinished scheduled item with its chosen resolution.
 */
package business.data.planner

import entity.support.ui.UIScheduledItem

data class PastUnfinishedScheduledItem(
    val item: UIScheduledItem,
    val resolution: PastUnfinishedScheduledItemResolution
)
