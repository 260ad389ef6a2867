/*
 * Wires the Planning view state and its event and result composers into BaseCoordinator, labelled
 * with the view type "Planning".
 */
package org.welvitra.diary.core.presentation.screen.planning

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class PlanningCoordinator(
    preferences: Preferences,
    viewState: PlanningViewState,
    eventComposer: PlanningEventComposer,
    resultComposer: PlanningResultComposer
) : BaseCoordinator<PlanningViewState, PlanningEvent, PlanningEventComposer>(
    viewType = "Planning",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {

    init {
        // Kotlin runs this after the base constructor, so emission starts only once the base is
        // fully set up.
        startEventEmission()
    }
}
