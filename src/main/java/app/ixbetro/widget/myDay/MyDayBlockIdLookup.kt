package app.ixbetro.widget.myDay

import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.blockInfoOrNull

/**
 * Provides stable item IDs for the lazy list of day block plans.
 * Uses the hashCode of the block item's ID, or of "all_day" when the plan has no block item.
 */
class MyDayBlockIdLookup(private val items: List<RDDayBlockPlan>) : (Int) -> Long {
    override operator fun invoke(i: Int): Long {
        val block = items[i].blockInfoOrNull
        // Every plan without a block item hashes "all_day", so those plans share one ID.
        return (block?.item?.id ?: "all_day").hashCode().toLong()
    }
}
