/*
 * Folds use-case results into the mention-suggestions state: a Started result records the text
 * being searched, a Success result passes the suggestions and their text to the state, and any
 * other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class MentionSuggestionsResultComposer(viewState: MentionSuggestionsViewState) : BaseResultComposer<MentionSuggestionsViewState>(viewState) {
    /**
     * Both handled branches change and return the same state instance rather than building a new
     * one.
     */
    override fun updateState(result: UseCaseResult, state: MentionSuggestionsViewState): MentionSuggestionsViewState = when (result) {
        is SearchUseCase.GetMentionSuggestions.Started -> state.started(result.textField)
        is SearchUseCase.GetMentionSuggestions.Success -> state.gotSuggestions(result.suggestions, result.textField)
        else -> super.updateState(result, state)
    }
}
