package org.welvitra.diary.base.architecture

import io.reactivex.ObservableTransformer

/**
 * Folds results into the one viewState instance: reset first, then updateState.
 */
abstract class BaseResultComposer<S : ViewState>(protected val viewState: S) : ResultComposer {

    override fun getComposer(): ObservableTransformer<Result, out ViewState> =
            ObservableTransformer<Result, S> { results ->
                results.scan(viewState) { state, result ->
                    state.reset()
                    updateState(result, state)
                }
            }

    /**
     * Handles the shared results; subclasses handle their own and pass the rest here.
     */
    @Suppress("UNCHECKED_CAST")
    open fun updateState(result: Result, state: S): S = when (result) {
        ToRenderContent -> state.renderContent() as S
        ToFinishView -> state.finishView() as S
        ToDisplayProgress -> state.showProgressDialog() as S
        is ErrorResult -> state.handleError(result.error) as S
        else -> state
    }
}
