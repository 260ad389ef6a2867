/*
 * Starts the log-in screen's coordination and fires one initial result picked by the view state's
 * mode.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EmptyResult

class LogInCoordinator(
        viewState: LogInViewState,
        eventComposer: LogInEventComposer,
        resultComposer: LogInResultComposer
) : BaseCoordinator<LogInViewState, LogInEvent, LogInEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
        // SIGN_IN fires EmptyResult, which falls through to the base updateState; SIGN_OUT and
        // LINK_ANONYMOUS fire results that set the matching view state flag.
        when(viewState.mode) {
            LogInViewState.Mode.SIGN_IN -> {
                fireResult(EmptyResult)
            }
            LogInViewState.Mode.SIGN_OUT -> {
                fireResult(ToSignOut)
            }
            LogInViewState.Mode.LINK_ANONYMOUS -> {
                fireResult(ToLinkToAnonymous)
            }
        }
    }
}
