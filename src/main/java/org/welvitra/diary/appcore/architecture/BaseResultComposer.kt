/*
 * Folds a stream of Result objects into successive ViewState values for a screen. The composer
 * runs scan seeded with the viewState passed to the constructor, so the seed is the first emission
 * and each later Result yields the next state. Every step first resets the previous state. It then
 * maps the three shared signal results to renderContent, showProgress or finishView. All other
 * results go to updateState, which subclasses override to handle their own result types.
 */
package org.welvitra.diary.appcore.architecture

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.BiFunction

abstract class BaseResultComposer<S : ViewState>(protected val viewState: S) : ResultComposer {

    override val composer: ObservableTransformer<Result, out ViewState>
        get() = object : ObservableTransformer<Result, ViewState> {
            override fun apply(upstream: Observable<Result>): ObservableSource<ViewState> {
                return scanResults(upstream)
            }

            fun scanResults(resultObservable: Observable<Result>): Observable<ViewState> {
                // scan emits the seed before any Result arrives, so subscribers can render the
                // initial state at once.
                return resultObservable.scan(viewState, object : BiFunction<ViewState, Result, ViewState> {
                    override fun apply(o: ViewState, o1: Result): ViewState {
                        return reduceState(o, o1)
                    }

                    @Suppress("UNCHECKED_CAST")
                    fun reduceState(state: ViewState, result: Result): ViewState {
                        // Clears one-shot flags carried over from the previous step so they are
                        // not shown again; this changes the state object in place.
                        state.reset()

                        //normal result that need to reduce
                        if (result == ToRenderContent) return state.renderContent()
                        if (result == ToIndicateLoading) return state.showProgress()
                        if (result == ToFinishView) return state.finishView()

                        // The cast to S is unchecked and holds only while every state returned
                        // earlier keeps the subclass type. Results such as EmptyResult and
                        // ToHideLoadingIndicator also reach this point.
                        return updateState(result, state as S)
                    }
                })
            }
        }

    @Suppress("UNCHECKED_CAST")
    open fun updateState(result: Result, state: S) : S {
        val newState = when (result) {
            is ErrorResult -> state.handleError(result.error)
            else -> state
        }
        return newState as S
    }

}
