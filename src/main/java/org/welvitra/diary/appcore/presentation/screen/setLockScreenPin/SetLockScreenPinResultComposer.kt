/*
 * Applies lock-PIN results to the view state. ToUpdateState swaps in the new state data, a Success
 * from either save-and-enable or clear-and-disable finishes the view, and anything else goes to
 * the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class SetLockScreenPinResultComposer(viewState: SetLockScreenPinViewState): BaseResultComposer<SetLockScreenPinViewState>(viewState) {
    override fun updateState(result: Result, state: SetLockScreenPinViewState): SetLockScreenPinViewState {
        return when (result) {
            is ToUpdateState -> state.stateDataUpdated(result.stateData)
            is SetLockScreenPinUseCase.SavePinAndEnableLock.Success, is SetLockScreenPinUseCase.ClearPinAndDisableLock.Success -> {
                // The cast relies on finishView returning the same view-state subtype.
                state.finishView() as SetLockScreenPinViewState
            }
            else -> super.updateState(result, state)
        }
    }
}
