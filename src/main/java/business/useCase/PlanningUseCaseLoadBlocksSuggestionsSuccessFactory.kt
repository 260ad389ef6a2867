/*
 * Wraps the converted UI blocks in a LoadBlocksSuggestionsFromThemes.Success, the success result
 * for block suggestions loaded from themes.
 */
package business.useCase

import entity.support.ui.UIDayBlock

object PlanningUseCaseLoadBlocksSuggestionsSuccessFactory : Function1<List<UIDayBlock>, PlanningUseCase.LoadBlocksSuggestionsFromThemes.Success> {
    override fun invoke(blocks: List<UIDayBlock>): PlanningUseCase.LoadBlocksSuggestionsFromThemes.Success = PlanningUseCase.LoadBlocksSuggestionsFromThemes.Success(blocks)
}
