/*
 * Coordinator for the intro screen that hands its view state and both composers to BaseCoordinator
 * under the name "Intro", and starts event emission from its init block as soon as it is
 * constructed.
 */
package org.welvitra.diary.core.presentation.screen.intro

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class IntroCoordinator(
    viewState: IntroViewState,
    eventComposer: IntroEventComposer,
    resultComposer: IntroResultComposer
) : BaseCoordinator<IntroViewState, IntroEvent, IntroEventComposer>(
    "Intro", viewState, eventComposer, resultComposer
) {

    init {
        startEventEmission()
    }
}
