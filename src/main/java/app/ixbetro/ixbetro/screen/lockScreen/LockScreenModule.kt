/*
 * Supplies the lock screen's initial view state and its coordinator to the screen-scoped Dagger
 * graph. The view state is built from the stored PIN and fingerprint preference. The coordinator
 * and both of its composers then share that one scoped state object.
 */
package app.ixbetro.ixbetro.screen.lockScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenViewState
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenViewState.State.EnteringPin

@Module
class LockScreenModule(val injector: UserScopeInjector) : UserScopeInjector by injector{
    @ScreenScope
    @Provides
    fun viewState(): LockScreenViewState {
        // The !! throws if no lock-screen PIN is stored, so this module needs a PIN to be set
        // first.
        val lockScreenPin = injector.preferenceEditor().lockScreenPin!!
        // Input starts empty, and the stored PIN travels in the state beside it.
        val state = EnteringPin(inputPin = "", pin = lockScreenPin)
        // The fingerprint preference is read once, when the scoped state is first provided.
        return LockScreenViewState(state = state, fingerPrintEnabled = injector.preferenceEditor().unlockByFingerprint)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: LockScreenViewState, repositories: Repositories): LockScreenCoordinator {
        // The event and result composers get the same scoped viewState as the coordinator.
        return LockScreenCoordinator(repositories = repositories,
                viewState = viewState,
                eventComposer = LockScreenEventComposer(viewState, repositories),
                resultComposer = LockScreenResultComposer(viewState))
    }
}
