/*
 * Maps each lock screen event to the use cases that handle it. Digit and clear events read the
 * current view state to build their single result.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import component.architecture.ToFinishView
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

class LockScreenEventComposer(
        val viewState: LockScreenViewState,
        val injector: DirectDI
): EventComposer<LockScreenEvent> {
    override fun toUseCase(event: LockScreenEvent): List<UseCase> {
        return when (event) {
            is ListenToBiometricAuthEvent -> {
                // The helper is taken from the injector each time this event is composed.
                val biometricAuthenticationHelper = injector.instance<BiometricAuthenticationHelper>()
                listOf(ListenToBiometricAuthentication(biometricAuthenticationHelper))
            }
            is NewInputDigitEvent -> {
                // inputDigit derives the next state from the current one; a Matched state finishes
                // the view instead of being stored.
                val newState = viewState.state.inputDigit(event.digit)
                listOf(
                        if (newState is LockScreenViewState.State.Matched) JustResult(ToFinishView)
                        else JustResult(ToUpdateState(newState))
                )
            }
            is ClearEvent -> {
                // Clearing always yields one state update that holds the cleared state.
                listOf(JustResult(ToUpdateState(viewState.state.clear())))
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }

}
