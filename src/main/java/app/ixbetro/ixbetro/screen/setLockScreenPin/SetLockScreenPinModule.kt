/*
 * Builds the PIN screen's view state and coordinator, choosing the starting state from forNewPin,
 * and hands the one scoped view state to the coordinator and both composers.
 */
package app.ixbetro.ixbetro.screen.setLockScreenPin

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinCoordinator
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinEventComposer
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinResultComposer
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinViewState

@Module
class SetLockScreenPinModule(val injector: UserScopeInjector, val forNewPin: Boolean) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(): SetLockScreenPinViewState {

        // True starts in EnteringNewPin. False starts in ConfirmingPin holding the stored PIN, and
        // the !! throws if no PIN is stored, so pass false only after a PIN has been set.
        val data: SetLockScreenPinViewState.StateData = if (forNewPin) SetLockScreenPinViewState.StateData.SetPin.EnteringNewPin("")
        else SetLockScreenPinViewState.StateData.RemovePin.ConfirmingPin(injector.preferenceEditor().getLockScreenPin()!!, "")
        return SetLockScreenPinViewState(data)
    }

    @ScreenScope
    @Provides
    fun coordinator(viewState: SetLockScreenPinViewState, repositories: Repositories): SetLockScreenPinCoordinator {
        // The event composer gets the same preference editor that the initial state read from.
        val composer = SetLockScreenPinEventComposer(viewState, injector.preferenceEditor())
        val resultComposer = SetLockScreenPinResultComposer(viewState)
        return SetLockScreenPinCoordinator(repositories, viewState, composer, resultComposer)
    }

}
