/*
 * Maps use-case results onto the view state. A successful upcoming-planner-items fetch goes
 * through gotData, and any other result is handled by the base composer.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import business.useCase.ScheduledItemUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class UpcomingKeyPlannerItemsResultComposer(viewState: UpcomingKeyPlannerItemsViewState) : BaseResultComposer<UpcomingKeyPlannerItemsViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: UpcomingKeyPlannerItemsViewState): UpcomingKeyPlannerItemsViewState {
        return when (result) {
            is ScheduledItemUseCase.GetUpcomingPlannerItems.Success -> {
                // The settings are taken from the result rather than the current state, so the
                // view shows the query that produced these items.
                state.gotData(result.keyPlannerItems, result.filter, result.range, result.includeBacklog, result.priority, result.block)
            }
            else -> super.updateState(result, state)
        }
    }
}
