/*
 * Builds the inputs for saving a new scheduled item: a nullable concrete date and the UI form of
 * the final info.
 */
package business.useCase

import entity.support.dateScheduler.toConcreteDateOrNull
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.component.DateTimeDate
import ui.UIScheduledItemInfo
import ui.toUI
import value.ScheduledItemInfo

// Resolves the concrete date and the UI info concurrently
suspend fun ScheduledItemUseCase.SaveNewItemFromInfo.executeAsFlowBody(finalInfo: ScheduledItemInfo): Pair<DateTimeDate?, UIScheduledItemInfo> = coroutineScope {
    // Repeat exclusions are passed only when repeatSchedule is set; otherwise null goes through.
    val deferredDate = async { schedulingDate.toConcreteDateOrNull(null, instanceInfo?.scheduler, repositories, repeatSchedule?.exclusions) }
    val deferredUI = async { finalInfo.toUI(repositories) }
    // If either task throws, coroutineScope cancels the other one and rethrows the error.
    deferredDate.await() to deferredUI.await()
}
