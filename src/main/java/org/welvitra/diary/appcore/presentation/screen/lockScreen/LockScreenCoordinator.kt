/*
 * Hands the lock screen's view state and its event and result composers to BaseCoordinator under
 * the name "LockScreen", so events become use cases and their results become new view states.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class LockScreenCoordinator(
        repositories: Repositories,
        viewState: LockScreenViewState,
        eventComposer: LockScreenEventComposer,
        resultComposer: LockScreenResultComposer
): BaseCoordinator<LockScreenViewState, LockScreenEvent, LockScreenEventComposer>(
        "LockScreen",viewState, eventComposer, resultComposer
) {

    /**
     * Emission starts during construction, so no separate start call is needed.
     */
    init {
        startEventEmission()
    }
}
