/*
 * Holds the mood screen's state, which is changed in place by update methods that return the same
 * instance so calls can be chained. Each update except updateSearchKey raises its matching flag,
 * and reset clears those three flags again.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.mood.Mood

class SetMoodViewState(
        var mood: Mood?,
        var currentFeels: List<Feel> = emptyList(),
        var currentFeelsUpdated: Boolean = false,
        var suggestions: List<Feel> = emptyList(),
        var suggestionsDiff: DiffUtil.DiffResult? = null,
        var suggestionsUpdated: Boolean = false,
        var moodUpdated: Boolean = false,
        var searchKey: String = ""
): ViewState() {

    /**
     * Keeps the last non-null mood passed to updateMood, so that updateCurrentFeels can restore it
     * while mood is null.
     */
    var defaultMood: Mood = Mood.Neutral

    fun updateSearchKey(key: String): SetMoodViewState {
        searchKey = key
        return this
    }

    fun updateSuggestions(suggestions: List<Feel>, diff: DiffUtil.DiffResult?): SetMoodViewState {
        this.suggestions = suggestions
        this.suggestionsDiff = diff
        suggestionsUpdated = true
        return this
    }

    /**
     * Example: with mood null, one feel in current and defaultMood Neutral, mood becomes Neutral
     * and both flags turn true. An empty list leaves mood null.
     */
    fun updateCurrentFeels(current: List<Feel>): SetMoodViewState {
        currentFeels = current
        currentFeelsUpdated = true

        //if current Mood is null, set it to the default mood and emit event to update UI
        if (current.isNotEmpty() && mood == null) {
            mood = defaultMood
            moodUpdated = true
        }

        return this
    }

    fun updateMood(mood: Mood?): SetMoodViewState {
        this.mood = mood
        // A null mood clears mood but keeps defaultMood, and still raises moodUpdated.
        if (mood != null) defaultMood = mood
        moodUpdated = true
        return this
    }

    override fun reset() {
        super.reset()
        suggestionsUpdated = false
        currentFeelsUpdated = false
        moodUpdated = false
    }
}
