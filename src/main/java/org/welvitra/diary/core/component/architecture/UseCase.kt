/*
 * Base class for use cases: subclasses supply a flow of results, and callers either suspend on
 * execute() or fire and forget with executeIgnoreResult(). Both paths report ErrorResult values
 * without passing them on to the caller.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

abstract class UseCase {

    /**
     * Defaults to IO; UI-bound subclasses override it.
     */
    open val schedulerType: SchedulerType = SchedulerType.IO

    /**
     * Throws unless a subclass overrides it, so every runnable use case must supply its own flow.
     */
    open fun executeAsFlow(): Flow<UseCaseResult> {
        throw NotImplementedError("Override executeAsFlow() (coroutine).")
    }

    /**
     * Collects the whole flow and drops every result after passing ErrorResult values to loge and
     * logException.
     */
    suspend fun execute() {
        executeAsFlow().collect { result->
            if (result is ErrorResult) {
                loge { "UseCase execute: error executing $this: ${result.error}"}
                logException(result.error)
            }
        }

    }
    fun executeIgnoreResult() {
        ignoreResultScope.launch {
            try {
                execute()
            } catch (t: Throwable) {
                // Cancellation is rethrown so the launched job still ends as cancelled instead of
                // having it logged as a failure.
                if (t is CancellationException) throw t
                logException(t)
            }
        }
    }

}
