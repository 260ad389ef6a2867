/*
 * Sets up the lock screen coordinator. It starts event handling, asks for biometric listening when
 * the unlock-by-fingerprint preference is on, and stops the helper once the state becomes Matched.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getUnlockByFingerprint
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.kodein.di.DirectDI
import org.kodein.di.instance

class LockScreenCoordinator(injector: DirectDI,
                            preferences: Preferences,
                            viewState: LockScreenViewState,
                            eventComposer: LockScreenEventComposer,
                            resultComposer: LockScreenResultComposer):
        BaseCoordinator<LockScreenViewState, LockScreenEvent, LockScreenEventComposer>("LockScreen",
                viewState, eventComposer, resultComposer
        ) {

    init {
        startEventEmission()
        // The event is fired only after emission has been started.
        if (preferences.getUnlockByFingerprint()) fireEvent(ListenToBiometricAuthEvent)

        listenToViewState {
            if (it.state is LockScreenViewState.State.Matched) {
                // The helper is fetched from the injector at this point, so authentication stops
                // once the entered code matches.
                injector.instance<BiometricAuthenticationHelper>().stop()
            }
        }
    }
}
