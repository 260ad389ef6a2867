/*
 * Maps log-in use case results onto LogInViewState, toggling progress, the OAuth-in-flight flag
 * and error text. updateState is a single when over result types: Google log-in outcomes clear
 * oauthInFlight and pick a final state, while LaunchOAuthUrl sets the flag, fires an app-level
 * navigation event and shows progress. Results not matched here are handed to BaseResultComposer.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.LaunchUrlEvent
import org.welvitra.diary.core.presentation.screen.app.OAuthRedirectEvent

class LogInResultComposer(viewState: LogInViewState) : BaseResultComposer<LogInViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: LogInViewState): LogInViewState {
        when (result) {
            is LogInUseCase.LogInWithGoogle.Started -> {
                return state.showProgress() as LogInViewState
            }
            is LogInUseCase.LogInWithGoogle.Success -> {
                // Each outcome branch from here through UserCollision clears oauthInFlight on the
                // passed-in state before building the returned state.
                state.oauthInFlight = false
                return state.logInDone(result.firebaseUser.uid)
            }
            is LogInUseCase.LogInWithGoogle.Canceled -> {
                state.oauthInFlight = false
                return state.hideProgress() as LogInViewState
            }
            is LogInUseCase.LogInWithGoogle.Blocked -> {
                state.oauthInFlight = false
                return state.hideProgress() as LogInViewState
            }
            is LogInUseCase.LogInWithGoogle.Error -> {
                state.oauthInFlight = false
                // The error is recorded first, then progress is hidden on the state that call
                // returns.
                return state.logInError(result.error).hideProgress() as LogInViewState
            }
            is LogInUseCase.LogInWithGoogle.MissingPermissions -> {
                state.oauthInFlight = false
                return state.missingPermissions(result.missingScopes)
            }
            is LogInUseCase.LogInWithGoogle.UserCollision -> {
                state.oauthInFlight = false
                // A non-empty email is shown in the message; an empty one falls back to the
                // generic text.
                state.logInErrorMessage = if (result.email.isNotEmpty()) {
                    DI.strings.signin_account_exists_with_email(result.email)
                } else {
                    DI.strings.signin_account_exists_this_email
                }
                return state.hideProgress() as LogInViewState
            }
            is LogInUseCase.StartCloudProviderOAuth.LaunchOAuthUrl -> {
                state.oauthInFlight = true
                // Web builds get a redirect event, others an external URL launch event, both with
                // the same url.
                if (result.isWeb) {
                    AppCoordinator.fireAppEvent(OAuthRedirectEvent(result.url))
                } else {
                    AppCoordinator.fireAppEvent(LaunchUrlEvent(result.url))
                }
                return state.showProgress() as LogInViewState
            }
            else -> return super.updateState(result, state)
        }
    }
}
