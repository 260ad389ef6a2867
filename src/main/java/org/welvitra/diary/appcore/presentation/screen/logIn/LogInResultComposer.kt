/*
 * Folds results into the log-in view state by calling the matching mutator, which changes and
 * returns the same state object; unmatched results go to the base handler.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.AuthenticationUseCase

class LogInResultComposer(
        viewState: LogInViewState
): BaseResultComposer<LogInViewState>(viewState) {

    override fun updateState(result: Result, state: LogInViewState): LogInViewState {
        // The singleton results are matched by equality, while SetupUserInfo success is matched by
        // type because it carries a uid.
        return when {
            result is AuthenticationUseCase.SetupUserInfo.Success -> {
                state.signInSuccess(result.uid)
            }
            result == ToSignOut -> {
                state.signOut()
            }
            result == ToLinkToAnonymous -> {
                state.linkToAnonymous()
            }
            result == ToSignInMode -> {
                state.toSignInMode()
            }
            else -> super.updateState(result, state)
        }
    }
}
