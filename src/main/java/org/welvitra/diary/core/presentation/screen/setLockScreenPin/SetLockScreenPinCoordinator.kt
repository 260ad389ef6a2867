/*
 * Coordinator for the set-lock-screen-PIN screen. It hands its view state, event composer and
 * result composer to the generic base coordinator under the name "SetLockScreenPin".
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class SetLockScreenPinCoordinator(
        repositories: Repositories,
        viewState: SetLockScreenPinViewState,
        eventComposer: SetLockScreenPinEventComposer,
        resultComposer: SetLockScreenPinResultComposer
) : BaseCoordinator<SetLockScreenPinViewState, SetLockScreenPinEvent, SetLockScreenPinEventComposer>("SetLockScreenPin", viewState, eventComposer, resultComposer) {

    init {
        // This runs in init, after the base class constructor has completed.
        startEventEmission()
    }

}
