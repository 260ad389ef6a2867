/*
 * Moves a day block plan between dates in three steps. It removes the block from originalDate,
 * then adds it as a segment on targetDate with the same blockInfo, and finally sends one
 * database-change notification. Both operations share the receiver's repositories and run strictly
 * in sequence.
 */
package business.useCase

import component.architecture.UseCaseResult

import operation.planning.AddBlockSegmentOperation
import operation.planning.RemoveDayBlockPlanOperation

import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.extensionFunction.loge

internal suspend fun PlannerUseCase.MoveDayBlockPlan.executeBody(): UseCaseResult {
    // Equal dates return Success without writing anything, so the caller sees no error and only
    // the log line records the skipped call.
    if (originalDate == targetDate) {
        loge {
            "MoveDayBlockPlan called with originalDate == targetDate (${originalDate}); " +
                "the Dart layer routes same-date block edits through AddOrUpdateDayBlockPlan/ClearRangesOfDayBlockPlan instead. " +
                "Running remove→add on the same date here would be a resurrection vector (the re-added block would look like a fresh addition against the effective-prior diff), so skipping both operations."
        }
        return PlannerUseCase.MoveDayBlockPlan.Success
    }
    RemoveDayBlockPlanOperation(
        originalDate,
        blockInfo,
        index,
        repositories
    ).run()
    // Runs only after removal has finished. If either operation throws, the notification below is
    // never sent.
    AddBlockSegmentOperation(
        targetDate,
        blockInfo,
        targetRange,
        emptyList(),
        emptyList(),
        repositories
    ).run()
    EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
    return PlannerUseCase.MoveDayBlockPlan.Success
}
