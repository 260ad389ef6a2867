/*
 * Wraps the suggestion list as given in the LoadMoveOrDuplicateSuggestion success result, so an
 * empty list still counts as a success.
 */
package business.useCase

import entity.support.MoveOrDuplicateSuggestion

internal object MoveOrDuplicateSuggestionSuccess : (List<MoveOrDuplicateSuggestion>) -> PlanningUseCase.LoadMoveOrDuplicateSuggestion.Success {
    override fun invoke(suggestions: List<MoveOrDuplicateSuggestion>): PlanningUseCase.LoadMoveOrDuplicateSuggestion.Success {
        return PlanningUseCase.LoadMoveOrDuplicateSuggestion.Success(suggestions)
    }
}
