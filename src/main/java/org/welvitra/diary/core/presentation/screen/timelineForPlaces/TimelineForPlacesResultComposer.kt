/*
 * Maps use case results onto the places timeline view state: a successful places query stores its
 * timeline, and every other result falls back to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TimelineForPlacesResultComposer(
        viewState: TimelineForPlacesViewState
): BaseResultComposer<TimelineForPlacesViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: TimelineForPlacesViewState): TimelineForPlacesViewState {
        return when (result) {
            is TimelineUseCase.QueryForPlaces.Success -> {
                // gotTimeline mutates and returns the same state object rather than a copy.
                state.gotTimeline(result.timeline)

            }
            else -> super.updateState(result, state)
        }
    }
}
