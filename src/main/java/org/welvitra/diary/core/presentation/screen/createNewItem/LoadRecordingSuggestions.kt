/*
 * Queries trackers through the repositories and turns each result into a UITracker, emitting the
 * outcome as a UseCaseResult. The suspend query and each per-tracker conversion are wrapped as
 * Reaktive Singles and chained. Conversion starts only after the query has produced its list. Flow
 * callers receive the same pipeline as observable callers.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.flatMap
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import entity.support.ui.UITracker
import entity.support.ui.toUITracker
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow

class LoadRecordingSuggestions(val repositories: Repositories): UseCase() {

    /**
     * Adapts the Reaktive observable to a coroutine Flow so both entry points share one pipeline.
     */
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()


    fun executeObservable(): Observable<UseCaseResult> {
        // flatMap runs the per-tracker conversion only once the query Single has emitted its list.
        return singleFromCoroutine { repositories.trackers.queryDeprecated(QueryBuilder.unarchivedTrackers()) }.flatMap {
            it.flatMapSingleEach {
                // The repositories are passed so each conversion can load whatever it needs.
                i -> singleFromCoroutine { i.toUITracker(repositories, false) }
            }
        }.toSuccessOrError(::Success, ::Error)
    }

    class Success(val trackers: List<UITracker>) : SuccessResult

    class Error(error: Throwable) : ErrorResult(error)
}
