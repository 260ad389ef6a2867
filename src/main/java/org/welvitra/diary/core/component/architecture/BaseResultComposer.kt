/*
 * By default, updateState passes any ErrorResultInterface result to the state's handleError and
 * returns other states unchanged. finishView works on the view state given to the constructor.
 */
package org.welvitra.diary.core.component.architecture

import component.architecture.ErrorResultInterface
import component.architecture.UseCaseResult

abstract class BaseResultComposer<S: ViewState>(protected val viewState: S): ResultComposer {

    open fun updateState(result: UseCaseResult, state: S): S {

        if (result is ErrorResultInterface) {
            return state.handleError(result.error) as S
        }

        return state
    }

    fun finishView(): S {
        return viewState.finishView() as S
    }


}
