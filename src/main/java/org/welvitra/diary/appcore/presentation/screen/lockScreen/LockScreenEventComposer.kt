/*
 * Turns each lock screen event into exactly one use case that just emits a result. A digit or a
 * clear computes the next lock state from the current view state. A match, by digits or by
 * fingerprint, finishes the view, and a fingerprint error is passed on as FingerPrintError.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

class LockScreenEventComposer(
        val viewState: LockScreenViewState,
        val repositories: Repositories
): EventComposer<LockScreenEvent> {

    override fun toUseCase(event: LockScreenEvent): List<UseCase> {
       return when (event) {
            is NewInputDigitEvent -> {
                // The next state is derived from the current one, so a digit that completes the
                // code yields Matched and finishes the view instead of updating the state.
                val state = viewState.state.inputDigit(event.digit)
                listOf(if (state is LockScreenViewState.State.Matched) JustResult(ToFinishView)
                else JustResult(ToUpdateState(state)))
            }
            is ClearEvent -> {
                listOf(JustResult(ToUpdateState(viewState.state.clear())))
            }
            is FingerPrintMatchedEvent -> {
                listOf(JustResult(ToFinishView))
            }
            is FingerprintErrorEvent -> {
                listOf(JustResult(FingerPrintError(event.errorMessage)))
            }
        }
    }
}
