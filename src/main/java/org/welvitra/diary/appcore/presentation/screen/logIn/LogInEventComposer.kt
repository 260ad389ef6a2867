/*
 * Turns log-in screen events into use cases by filtering the event stream per event type: log-in
 * success starts user-info setup, and sign-out success wraps ToSignInMode in a JustResult so the
 * screen returns to sign-in.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.authentication.AuthenticationHelper
import org.welvitra.diary.appcore.business.useCase.AuthenticationUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PreferenceEditor

class LogInEventComposer(
        val viewState: LogInViewState,
        val preferenceEditor: PreferenceEditor,
        val authenticationHelper: AuthenticationHelper
) : BaseEventComposer<LogInEvent>() {

    override fun toActionObservable(events: Observable<LogInEvent>): ArrayList<Observable<out UseCase>>
            = arrayListOf(
            events.ofType(LogInSuccessEvent::class.java).map {
                // Its Success result carries the uid that LogInResultComposer stores in the view
                // state.
                AuthenticationUseCase.SetupUserInfo(preferenceEditor, it.user, authenticationHelper)
            },
            events.ofType(SignOutSuccessEvent::class.java).map { JustResult(ToSignInMode) }
    )
}
