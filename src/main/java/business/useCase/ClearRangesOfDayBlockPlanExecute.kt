/*
 * Clears one block's ranges in the day structure for a single date, applies the new structure to
 * that date, announces the change and returns success with the block info.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.support.DayBlock
import operation.planning.ApplyDayStructureToDays
import operation.schedule.GetDayStructure
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import utils.replaceOrAdd

suspend fun PlannerUseCase.ClearRangesOfDayBlockPlan.executeClearRanges(): UseCaseResult? {
    val dayStructure = GetDayStructure(repositories).runForDate(date)
    // An unknown block info returns null before anything is written.
    val dayBlockInfo = repositories.dayBlockInfos.getItem(blockInfo) ?: return null
    // distinctBy keeps only the first block for each info, so duplicate blocks for one info
    // collapse to a single entry.
    val newDayStructure = dayStructure.copy(
            blocks = dayStructure.blocks.replaceOrAdd({
                it.info == blockInfo
            }, {
                DayBlock(blockInfo, emptyList())
            }).distinctBy { it.info }
    )
    ApplyDayStructureToDays(newDayStructure, listOf(date), repositories).run()
    // Listeners hear of the change only after the structure has been applied.
    EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
    return PlannerUseCase.ClearRangesOfDayBlockPlan.Success(dayBlockInfo, event)
}
