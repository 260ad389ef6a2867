/*
 * Runs the set-lock-screen-PIN screen by handing its view state and composers to BaseCoordinator
 * under the name "SetLockScreenPin".
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class SetLockScreenPinCoordinator(repositories: Repositories,
                                  viewState: SetLockScreenPinViewState,
                                  eventComposer: SetLockScreenPinEventComposer,
                                  resultComposer: SetLockScreenPinResultComposer
): BaseCoordinator<SetLockScreenPinViewState, SetLockScreenPinEvent, SetLockScreenPinEventComposer>(
        "SetLockScreenPin",
        viewState,
        eventComposer,
        resultComposer) {
    init {
        // Emission starts in init, and no listenToEvent handler is added, so all PIN logic lives
        // in the composers.
        startEventEmission()
    }
}
