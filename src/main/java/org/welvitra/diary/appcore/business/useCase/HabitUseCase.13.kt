package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Scheduler
import entity.entityData.SchedulerData
import entity.support.calendarPin.toInactive
import entity.updateByData
import kotlinx.coroutines.flow.Flow
import operation.scheduler.SaveScheduler
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class HabitUseCase {



    // Switches a single scheduler to inactive, saves it and notifies the database of the change.
    class StopSingleScheduler(val schedulerId: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Throwables raised inside the block are wrapped as Error.
            return useCaseFlow({ Error(it) }){
                // A missing scheduler returns null instead of Success, so nothing is saved or
                // notified.
                val scheduler = repositories.schedulers.getItem(schedulerId) ?: return@useCaseFlow null
                //update scheduler
                val updatedScheduler = scheduler.updateByData(repositories.shouldEncrypt){
                    // The cast assumes the update block receives SchedulerData; any other type
                    // throws ClassCastException.
                    val data = this as SchedulerData
                    data.state = data.state.toInactive()
                } as Scheduler
                //save
                val saveResult = SaveScheduler(updatedScheduler, repositories).run()
                // Notification runs only after the save, using its result.
                notifyDatabaseChanged(saveResult)

                return@useCaseFlow Success
            }
        }

        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }
}
