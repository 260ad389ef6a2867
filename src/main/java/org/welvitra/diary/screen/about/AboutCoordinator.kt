/*
 * Builds the about screen's coordinator by handing its view state, event composer and result
 * composer straight to the shared base class.
 */
package org.welvitra.diary.screen.about

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories

class AboutCoordinator(repositories: Repositories, viewState: AboutViewState, eventComposer: AboutEventComposer, resultComposer:
        AboutResultComposer) : BaseCoordinator<AboutViewState, AboutEvent, AboutEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        // Runs in init, so the stream is wired as soon as the module constructs the coordinator.
        coordinateDataStreamAndStartEventEmission()
    }

}
