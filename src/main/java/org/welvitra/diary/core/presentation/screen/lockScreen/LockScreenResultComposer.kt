/*
 * Turns use-case results into lock-screen view states and passes any result it does not match to
 * the base composer.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import component.architecture.UseCaseResult

import org.welvitra.diary.core.component.architecture.BaseResultComposer

class LockScreenResultComposer(viewState: LockScreenViewState) : BaseResultComposer<LockScreenViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: LockScreenViewState): LockScreenViewState {
        return when(result) {
            is ToUpdateState -> state.stateUpdated(result.state)
            is ListenToBiometricAuthentication.Error -> state.cantUseFingerprint(result.message)
            is ListenToBiometricAuthentication.Authenticated -> {
                // A successful fingerprint check closes the view, and the function returns the
                // current state unchanged instead of a new one.
                state.finishView()
                return state
            }
            else -> super.updateState(result, state)
        }
    }
}
