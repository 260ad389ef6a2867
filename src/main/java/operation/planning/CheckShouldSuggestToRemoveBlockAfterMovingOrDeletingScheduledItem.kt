/*
 * Decides whether to offer removing a block from a day after a scheduled item is moved or deleted.
 * It resolves the item's block and concrete date, ignores future dates, and looks up that block's
 * plan in the day's calendar. A suggestion is returned only when that block plan is empty. The
 * suggestion carries a copied day structure with the block moved from blocks to excludedBlocks.
 */
package operation.planning

import entity.ScheduledItem
import entity.support.dateScheduler.toConcreteDate
import entity.support.planner.RemoveBlockSuggestion
import entity.support.ui.isEmpty
import operation.scheduler.GetDayPlan
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CheckShouldSuggestToRemoveBlockAfterMovingOrDeletingScheduledItem(val item: ScheduledItem, val repositories: Repositories): Operation {
    suspend fun run(): RemoveBlockSuggestion? {
        val blockInfo = item.timeOfDay.block ?: return null
        val date = item.schedulingDate.toConcreteDate(null, item.scheduler, repositories, null) ?: return null
        // Today and past dates still qualify; only dates after today return null.
        if (date > DateTimeDate.today()) return null
        val dayPlan = GetDayPlan(repositories).runForDate(date)
        val blockPlan = dayPlan.calendar.blocks.firstOrNull { it.block.info.id == blockInfo } ?: return null
        if (!blockPlan.isEmpty) return null
        val structure = dayPlan.structure.dayStructure
        val newStructure = structure.copy(
                blocks = structure.blocks.filter { it.info != blockInfo },
                excludedBlocks = structure.excludedBlocks + structure.blocks.first { it.info == blockInfo }
        )
        return RemoveBlockSuggestion(date, blockPlan.block, newStructure)
    }
}
