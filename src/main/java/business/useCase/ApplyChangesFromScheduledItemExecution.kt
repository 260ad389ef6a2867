/*
 * Copies the use case's item info onto its scheduler, saves the result and reports the database
 * change.
 */
package business.useCase

import component.architecture.UseCaseResult

import operation.scheduler.SaveScheduler

import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.getScheduler

suspend fun SchedulerUseCase.ApplyChangesFromScheduledItem.execute(): UseCaseResult? {
    // The whole result is null, with nothing saved or notified, when no scheduler is found.
    return repositories.getScheduler(scheduler)?.let {
        // Inside the lambda the scheduler is the receiver, so this@execute selects the use case's
        // itemInfo.
        val updated = it.update(repositories) { itemInfo = this@execute.itemInfo }
        val result = SaveScheduler(updated, repositories).run()
        result.notifyDatabaseChanged()
        // The id is read from the fetched scheduler.
        SchedulerUseCase.ApplyChangesFromScheduledItem.Success(it.id)
    }
}
