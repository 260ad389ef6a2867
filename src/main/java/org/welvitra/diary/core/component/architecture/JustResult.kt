/*
 * Wraps a ready-made result as a use case that emits exactly that one result on the UI scheduler.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.UseCaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.welvitra.diary.core.component.SchedulerType

class JustResult(val result: UseCaseResult): UseCase() {
    override val schedulerType: SchedulerType
        get() = SchedulerType.UI

    override fun executeAsFlow(): Flow<UseCaseResult> {
        return flowOf(result)
    }

}
