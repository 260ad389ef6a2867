/*
 * Rewrites one date's day structure so it holds the given block, applies it to that date, then
 * duplicates and moves planner items into that block. If the block's info record is missing, it
 * returns null before reading further or writing anything.
 */
package business.useCase

import component.architecture.UseCaseResult
import operation.planning.ApplyDayStructureToDays
import operation.planning.DuplicateAndMoveInPlannerItemsToBlock
import operation.schedule.GetDayStructure
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import utils.replaceOrAdd

internal suspend fun PlannerUseCase.AddOrUpdateDayBlockPlan.executeAsFlowBody(): UseCaseResult? {
    val dayStructure = GetDayStructure(repositories).runForDate(date)
    // This lookup comes before any write, so a null result leaves the stored data untouched.
    val blockInfo = repositories.dayBlockInfos.getItem(block.info) ?: return null
    // Replace the block with the same info (or append it), keeping one block per info
    val newStructure = dayStructure.copy(blocks = dayStructure.blocks.replaceOrAdd({it.info == block.info}, { block }).distinctBy { it.info })
    // The structure is written before items are duplicated or moved into block.info for this date.
    ApplyDayStructureToDays(newStructure, listOf(date), repositories).run()
    DuplicateAndMoveInPlannerItemsToBlock(plannerItemsToDuplicate, plannerItemsToMoveIn, date, block.info, null, repositories).run()
    // Listeners are notified only after both writes have finished.
    EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
    return PlannerUseCase.AddOrUpdateDayBlockPlan.Success(blockInfo, event)
}
