/*
 * Maps use-case results onto a new MyDayViewState. When a range query starts, the state switches
 * to loading. On success it takes the loaded day, range and scope. Any other result goes to the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import business.useCase.MyDayUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class MyDayResultComposer(
    viewState: MyDayViewState
) : BaseResultComposer<MyDayViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: MyDayViewState): MyDayViewState {
        return when(result) {
            is MyDayUseCase.QueryForRange.Started -> {
                state.startLoading()
            }
            is MyDayUseCase.QueryForRange.Success -> {
                state.gotData(result.myDay, result.range, result.scope)
            }
            else -> super.updateState(result, state)
        }
    }
}
