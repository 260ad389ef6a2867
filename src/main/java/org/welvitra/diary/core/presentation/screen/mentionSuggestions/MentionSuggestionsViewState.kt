/*
 * Holds the latest search key and its suggestions; gotSuggestions accepts results only when their
 * key matches the one started stored.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import business.data.search.MentionSuggestion
import org.welvitra.diary.core.component.architecture.ViewState

class MentionSuggestionsViewState(var searchKey: String? = null, var suggestions: List<MentionSuggestion>? = null): ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }


    fun started(searchKey: String): MentionSuggestionsViewState {
        this.searchKey = searchKey
        return this
    }

    fun gotSuggestions(suggestions: List<MentionSuggestion>, searchKey: String?): MentionSuggestionsViewState {
        // Example: started("al") then started("ali"); a late reply for "al" fails here and leaves
        // suggestions unchanged.
        if (this.searchKey == searchKey) {
            this.suggestions = suggestions
            renderContent()
        }
        return this
    }
}
