/*
 * A use case that emits one EmptyResult on the UI scheduler, leaving the real handling of the
 * event to the coordinator.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.EmptyResult
import component.architecture.UseCaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.welvitra.diary.core.component.SchedulerType

object HandleByCoordinator: UseCase() {
    override val schedulerType: SchedulerType
        get() = SchedulerType.UI

    override fun executeAsFlow(): Flow<UseCaseResult> {
        return flowOf(EmptyResult)
    }

}
