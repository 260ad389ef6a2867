/*
 * Folds results into a new view state. ToUpdateState replaces the lock state, FingerPrintError
 * records that the fingerprint can't be used, and any other result, such as ToFinishView, is left
 * to BaseResultComposer.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class LockScreenResultComposer(viewState: LockScreenViewState) : BaseResultComposer<LockScreenViewState>(viewState) {
    override fun updateState(result: Result, state: LockScreenViewState): LockScreenViewState {
        return when (result) {
            is ToUpdateState -> state.stateUpdated(result.state)
            is FingerPrintError -> state.cantUseFingerprint(result.errorMessage)
            else -> super.updateState(result, state)
        }
    }
}
