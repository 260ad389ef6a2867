/*
 * Applies use case results to the timeline item list state: a successful timeline list result
 * stores its timeline and triggers rendering, and any other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TimelineItemListResultComposer(viewState: TimelineItemListViewState): BaseResultComposer<TimelineItemListViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: TimelineItemListViewState): TimelineItemListViewState {
        return when(result) {
            is TimelineUseCase.TimelineItemList.Success -> {
                // gotData mutates the given state and returns that same object.
                state.gotData(result.timeline)
            }
            else -> super.updateState(result, state)
        }
    }
}
