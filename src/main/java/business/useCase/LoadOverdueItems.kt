/*
 * Returns unfinished scheduled items grouped into blocks per date, handing all the work to
 * GetUnfinishedScheduledItemsForRescheduling.
 */
package business.useCase

import business.data.planner.UnfinishedBlock
import business.useCase.PlannerUseCase.LoadNeedAttentionScheduledItems
import operation.scheduledItem.GetUnfinishedScheduledItemsForRescheduling
import org.welvitra.diary.core.component.DateTimeDate

internal suspend fun LoadNeedAttentionScheduledItems.loadOverdueItems(): Map<DateTimeDate, List<UnfinishedBlock>> {
    val gettingUnfinished = GetUnfinishedScheduledItemsForRescheduling(repositories)
    // A new operation is built on each call and shares only the use case's repositories.
    return gettingUnfinished.runForNoOverdueResolution()
}
