/*
 * Builds the About screen coordinator by passing the screen name and its collaborators to
 * BaseCoordinator, then seeds the view state with the current ApiEndpoints mode values before
 * event emission starts.
 */
package org.welvitra.diary.core.presentation.screen.about

import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

/**
 * Coordinator for the About screen.
 */
class AboutCoordinator(
    repositories: Repositories,
    viewState: AboutViewState,
    eventComposer: AboutEventComposer,
    resultComposer: AboutResultComposer
) : BaseCoordinator<AboutViewState, AboutEvent, AboutEventComposer>(
    "About",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        // Initialize China mode state
        viewState.chinaModeChanged(ApiEndpoints.isChina, ApiEndpoints.chinaModeStatus)
        // Runs last, so emission begins with the mode values already set.
        startEventEmission()
    }
}
