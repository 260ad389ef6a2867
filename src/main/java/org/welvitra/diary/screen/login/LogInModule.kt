/*
 * Supplies the log-in screen's view state and coordinator. The view state is built from the mode
 * handed to the module, and because it is scoped, the same instance is passed to both composers
 * and to the coordinator.
 */
package org.welvitra.diary.screen.login

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInEventComposer
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInResultComposer
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState
import org.welvitra.diary.business.AuthenticationHelperImpl
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class LogInModule(val mode: LogInViewState.Mode) {

    @ActivityScope
    @Provides
    fun viewState(): LogInViewState = LogInViewState(mode)

    @ActivityScope
    @Provides
    fun coordinator(viewState: LogInViewState,
                    preferenceEditor: PreferenceEditor): LogInCoordinator {
        val eventComposer = LogInEventComposer(viewState, preferenceEditor, AuthenticationHelperImpl())
        val resultComposer = LogInResultComposer(viewState)
        return LogInCoordinator(viewState, eventComposer, resultComposer)
    }

}
