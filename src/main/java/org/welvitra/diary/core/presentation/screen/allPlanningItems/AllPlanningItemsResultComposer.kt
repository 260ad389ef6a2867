/*
 * Folds use-case results into this screen's view state. A Started result from the load use case
 * puts the state into loading. Its Success result hands over the upcoming, repeating and finished
 * items with the finished limit and has-more flag.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import business.useCase.PlanningItemUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class AllPlanningItemsResultComposer(viewState: AllPlanningItemsViewState):
        BaseResultComposer<AllPlanningItemsViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: AllPlanningItemsViewState): AllPlanningItemsViewState {
        return when (result) {
            is PlanningItemUseCase.LoadUpcomingRepeatingAndFinished.Started -> {
                state.startLoading()
            }
            is PlanningItemUseCase.LoadUpcomingRepeatingAndFinished.Success -> {
                state.gotData(result.upcoming, result.repeating, result.finishedItems, result.finishedLimit, result.finishedHasMore)
            }
            else -> {
                // Any other result is left to the base composer's updateState.
                return super.updateState(result, state)
            }
        }
    }
}
