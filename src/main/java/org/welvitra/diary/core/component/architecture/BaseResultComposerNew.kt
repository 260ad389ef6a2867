/*
 * Handles errors the same way as BaseResultComposer, but reads its view state lazily through
 * getViewState, which must be assigned before finishView is called.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.ErrorResultInterface
import component.architecture.UseCaseResult

abstract class BaseResultComposerNew<S: ViewState> : ResultComposer{
    lateinit var getViewState: () -> S

    open fun updateState(result: UseCaseResult, state: S): S {

        if (result is ErrorResultInterface) {
            return state.handleError(result.error) as S
        }

        return state
    }

    fun finishView(): S {
        return getViewState().finishView() as S
    }
}
