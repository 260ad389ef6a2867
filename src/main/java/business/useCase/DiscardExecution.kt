/*
 * Discards a scheduler by switching its auto-scheduling state to the Inactive form of its current
 * kind, then saving it and reporting the database change.
 */
package business.useCase

import component.architecture.UseCaseResult

import entity.support.calendarPin.AutoSchedulingState

import operation.scheduler.SaveScheduler

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.getScheduler

suspend fun SchedulerUseCase.Discard.execute(): UseCaseResult? {
    // The result is null, with nothing saved, when no scheduler matches dateScheduler.
    return repositories.getScheduler(dateScheduler)?.let {
        // The change notification runs on the save result, only after run completes.
        SaveScheduler(it.update(repositories) {
            // A scheduler keeps its timeframe kind and only becomes Inactive within it.
            state = when (state) {
                is AutoSchedulingState.SingleTimeframe -> AutoSchedulingState.SingleTimeframe.Inactive
                is AutoSchedulingState.MultipleTimeframes -> AutoSchedulingState.MultipleTimeframes.Inactive
            }
        }, repositories).run().notifyDatabaseChanged()
        SchedulerUseCase.Discard.Success
    }
}
