/*
 * Builds the Planner screen's coordinator by passing the name "Planner", the view state and both
 * composers to BaseCoordinator.
 */
package org.welvitra.diary.core.presentation.screen.planner

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseCoordinator

class PlannerCoordinator(
    preferences: Preferences,
    viewState: PlannerViewState,
    eventComposer: PlannerEventComposer,
    resultComposer: PlannerResultComposer,
) : BaseCoordinator<PlannerViewState, PlannerEvent, PlannerEventComposer>("Planner", viewState, eventComposer, resultComposer) {
    init {
        // Called from init, so it runs as soon as the coordinator is constructed.
        startEventEmission()
    }
}
