/*
 * Holds the command center's mutable search state. started records the query and limit and sets
 * loading. gotResult applies a result only if it still matches them, and gotHistory refreshes the
 * history. Each method calls renderContent and returns this so calls can be chained.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import business.data.commandCenter.CommandCenterAction
import org.welvitra.diary.core.component.architecture.ViewState

class CommandCenterViewState(
    var history: List<CommandCenterAction>? = null,
    var suggestions: List<CommandCenterAction>? = null,
    var loading: Boolean = true,
    var hasMore: Boolean = true,
    var searchKey: String = "",
    var entitySuggestionLimit: Int = 10,
    var includeArchived: Boolean = false
) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun started(searchKey: String, suggestionLimit: Int): CommandCenterViewState {
        this.searchKey = searchKey
        this.entitySuggestionLimit = suggestionLimit
        loading = true
        renderContent()
        return this
    }

    fun gotResult(
        suggestions: List<CommandCenterAction>,
        history: List<CommandCenterAction>,
        searchKey: String,
        suggestionLimit: Int,
        hasMore: Boolean
    ): CommandCenterViewState {
        // Stale responses are dropped. If "ab" was requested after "a", a result for "a" leaves
        // the lists and loading unchanged, though renderContent still runs.
        if (searchKey == this.searchKey && suggestionLimit == entitySuggestionLimit) {
            this.suggestions = suggestions
            this.history = history
            this.loading = false
            this.hasMore = hasMore
        }
        renderContent()
        return this
    }

    fun gotHistory(history: List<CommandCenterAction>) : CommandCenterViewState {
        this.history = history
        // With an empty or whitespace-only query, the history also serves as the suggestion list.
        if (this.searchKey.isBlank()) this.suggestions = history
        renderContent()
        return this
    }

}
