/*
 * Turns use-case results into the next screen state. A ToUpdateState result swaps in its state
 * data, a successful PIN save or PIN clear finishes the view, and any other result goes to the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class SetLockScreenPinResultComposer(viewState: SetLockScreenPinViewState): BaseResultComposer<SetLockScreenPinViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: SetLockScreenPinViewState): SetLockScreenPinViewState {
        return when (result) {
            is ToUpdateState -> {
                state.stateDataUpdated(result.stateData)
            }
            is SetLockScreenPinUseCase.SavePinAndEnableLock.Success -> {
                state.finishView() as SetLockScreenPinViewState
            }
            is SetLockScreenPinUseCase.ClearPinAndDisableLock.Success -> {
                state.finishView() as SetLockScreenPinViewState
            }
            else -> super.updateState(result, state)
        }
    }
}
