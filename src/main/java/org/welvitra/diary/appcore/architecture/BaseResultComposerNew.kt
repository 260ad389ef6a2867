/*
 * Maps each result to a view state. It takes the current state from getViewState and resets it. It
 * then sends loading, content and finish results to fixed state calls and all others to
 * updateState. getViewState must be assigned before compose emits or finishView runs, or the
 * lateinit access throws.
 */
package org.welvitra.diary.appcore.architecture

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.map

abstract class BaseResultComposerNew<S: ViewState> : ResultComposer {
    lateinit var getViewState: () -> S

    fun compose(results: Observable<Result>): Observable<ViewState> = results
            .map { result ->
                var state = getViewState()
                // reset runs before every branch, so each result is applied to a reset state.
                state.reset()
                when (result) {
                    ToRenderContent -> state.renderContent()
                    ToIndicateLoading -> state.showProgress()
                    ToFinishView -> state.finishView()
                    else ->  updateState(result, state)
                } as S
            }

    /**
     * Overrides should call this to keep ErrorResult handling.
     */
    open fun updateState(result: Result, state: S): S {
        var newState = state
        when (result) {
            is ErrorResult -> newState = newState.handleError(result.error) as S
        }
        return newState
    }

    fun finishView(): S = getViewState().finishView() as S

}
