/*
 * Groups past unfinished items under day block info, which may be null.
 */
package business.data.planner

import entity.DayBlockInfo

data class UnfinishedBlock(
    val block: DayBlockInfo?,
    val items: List<PastUnfinishedScheduledItem>,
)
