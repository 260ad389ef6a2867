/*
 * Holds the mood screen's state: the mood, the chosen feels, the suggestions and the search key.
 * The mood, feels and suggestions each have an Updated flag that their update method sets. Callers
 * chain the apply-based updaters, read the flags to see what changed, then call reset to clear
 * them.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.mood.Mood

class SetMoodViewState(
        var mood: Mood?,
        var currentFeels: List<Feel> = listOf(),
        var currentFeelsUpdated: Boolean = false,
        var suggestions: List<Feel> = listOf(),
        var suggestionsUpdated: Boolean = false,
        var moodUpdated: Boolean = false,
        var searchKey: String = ""
) : ViewState() {

    /**
     * Keeps the last non-null mood, so picking feels with no mood set brings that mood back.
     */
    var defaultMood: Mood = Mood.Neutral

    /**
     * Clears only the three change flags after super.reset; the values stay as they are.
     */
    override fun reset() {
        super.reset()
        suggestionsUpdated = false
        currentFeelsUpdated = false
        moodUpdated = false
    }


    fun updateCurrentFeels(current: List<Feel>) = apply {
        currentFeels = current
        currentFeelsUpdated = true

        // Picking feels without a mood falls back to the default mood
        if (current.isNotEmpty() && mood == null) {
            mood = defaultMood
            moodUpdated = true
        }
    }

    fun updateMood(mood: Mood?) = apply {
        this.mood = mood
        if (mood != null) {
            defaultMood = mood
        }
        moodUpdated = true
    }

    fun updateSearchKey(key: String) = apply {
        searchKey = key
    }

    fun updateSuggestions(suggestions: List<Feel>) = apply {
        this.suggestions = suggestions
        suggestionsUpdated = true
    }
}
