/*
 * Turns each mention-suggestions event into the use cases that serve it. A search event becomes
 * one GetMentionSuggestions call, built from the event's text field and the Repositories instance
 * taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.instance

class MentionSuggestionsEventComposer(
    val viewState: MentionSuggestionsViewState,
    val injector: DirectDI
): EventComposer<MentionSuggestionsEvent>{
    override fun toUseCase(event: MentionSuggestionsEvent): List<UseCase> {
        // No else branch is needed because the event type is sealed, so a new subtype will not
        // compile until it is mapped here.
        val useCase = when(event){
            is SearchEvent -> SearchUseCase.GetMentionSuggestions(event.textField, injector.instance<Repositories>())
        }
        return listOf(useCase)
    }
}
