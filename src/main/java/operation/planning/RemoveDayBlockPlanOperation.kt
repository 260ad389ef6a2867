/*
 * Removes a block from one date's day structure and reapplies the result. With an index, only that
 * segment's range is removed from blocks with a matching info. Without one, every block with that
 * info is dropped and an empty DayBlock for it is added to the excludes.
 */
package operation.planning

import entity.support.DayBlock
import entity.ui.getBlockSegment
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class RemoveDayBlockPlanOperation(
    val date: DateTimeDate,
    val blockInfo: String,
    val index: Int?,
    val repositories: Repositories
): Operation {

    suspend fun run() {
        val structure = GetDayStructure(repositories).runForDateUI(date)
        val dayStructure = structure.dayStructure

        // A null index is passed as -1. If no segment is found the range is null, and
        // listOfNotNull then leaves the block's ranges unchanged.
        val range = structure.getBlockSegment(blockInfo, index ?: -1)?.range

        val newBlocks = dayStructure.blocks.mapNotNull {
            if (it.info == blockInfo) {
                if (index != null) it.copy(
                    ranges = it.ranges - listOfNotNull(range)
                )
                else {
                    null
                }
                
            } else it
        }


        val newExcludes =
            if (index == null) dayStructure.excludedBlocks + DayBlock(blockInfo, emptyList())
            else dayStructure.excludedBlocks

        val newDayStructure = dayStructure.copy(
            blocks = newBlocks,
            excludedBlocks = newExcludes.distinctBy { it.info }
        )

        ApplyDayStructureToDays(newDayStructure, listOf(date), repositories).run()
    }
}
