/*
 * Builds the About screen's coordinator by handing its view state, event composer and result
 * composer to the shared base under the name "About", then starts event emission during
 * construction.
 */
package org.welvitra.diary.appcore.presentation.screen.about

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

@Suppress("UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "unused")
class AboutCoordinator (
        repositories: Repositories,
        viewState: AboutViewState,
        eventComposer: AboutEventComposer,
        resultComposer: AboutResultComposer

) : BaseCoordinator<AboutViewState, AboutEvent, AboutEventComposer>("About", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
    }

}
