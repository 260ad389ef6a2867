/*
 * Connects the mention-suggestions view state, event composer and result composer to the shared
 * coordinator base, under the view type MentionSuggestions.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class MentionSuggestionsCoordinator(
    viewState: MentionSuggestionsViewState,
    eventComposer: MentionSuggestionsEventComposer,
    resultComposer: MentionSuggestionsResultComposer
): BaseCoordinator<MentionSuggestionsViewState, MentionSuggestionsEvent, MentionSuggestionsEventComposer>(
    viewType = "MentionSuggestions",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    /**
     * Emission starts during construction, so it begins as soon as the DI singleton is first
     * resolved.
     */
    init {
        startEventEmission()
    }
}
