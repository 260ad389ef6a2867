/*
 * Wires the intro view state and composers into the base coordinator under the name Intro.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.BaseCoordinator

class IntroCoordinator(viewState: IntroViewState, eventComposer: IntroEventComposer, resultComposer: IntroResultComposer)
    : BaseCoordinator<IntroViewState, IntroEvent, IntroEventComposer>("Intro", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        // This result leaves the state unchanged, but updateState still pushes the initial data.
        fireResult(ToTriggerSettingInitialData)
    }

}
