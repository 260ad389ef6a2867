/*
 * Holds the intro screen's editable suggestion lists and challenge flag, and mutates them in
 * place. Each mutator locates an item by id, changes it, calls renderContent and returns this same
 * instance. The getters then collect the selected, non-blank titles.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.currentTime

class IntroViewState(
        val activities: MutableList<ItemSuggestion>,
        val goals: MutableList<ItemSuggestion>,
        val projects: MutableList<ItemSuggestion>,
        val plans: MutableList<ItemSuggestion>,

        var challengeAccepted: Boolean = true

) : ViewState() {

    data class ItemSuggestion(
        val id: String,
        var title: String,
        var selected: Boolean
    )

    enum class ProgressType {
        goal, project, plan
    }

    /**
     * Only the first item with a matching id flips; an unknown id changes nothing but still
     * re-renders.
     */
    fun toggleActivity(id: String): IntroViewState {
        activities.find { it.id == id }?.let {
            it.selected = !it.selected
        }
        renderContent()
        return this
    }

    fun toggleChallenge(): IntroViewState {
        challengeAccepted = !challengeAccepted
        renderContent()
        return this
    }

    fun toggleProgress(type: ProgressType, id: String): IntroViewState {
        progressesOfType(type).find { it.id == id }?.let {
            it.selected = !it.selected
        }
        renderContent()
        return this
    }

    fun updateActivityTitle(id: String, title: String): IntroViewState {
        activities.find { it.id == id }?.let {
            it.title = title
        }
        renderContent()
        return this
    }

    fun updateProgressTitle(type: ProgressType, id: String, title: String): IntroViewState {
        progressesOfType(type).find { it.id == id }?.let {
            it.title = title
        }
        renderContent()
        return this
    }

    /**
     * Maps each progress type to its backing list so all progress methods share one lookup.
     */
    private fun progressesOfType(type: ProgressType) =
            when(type) {
                ProgressType.goal -> goals
                ProgressType.project -> projects
                ProgressType.plan -> plans
            }

    fun addNewProgress(type: ProgressType): IntroViewState {
        // New entries start blank but selected, with an id from currentTime() as a string; the
        // blank title keeps them out of the initial data until edited.
        progressesOfType(type).add(ItemSuggestion(currentTime().toString(), "", true))
        renderContent()
        return this
    }

    fun addNewActivity(): IntroViewState {
        activities.add(ItemSuggestion(currentTime().toString(), "", true))
        renderContent()
        return this
    }

    fun getInitialActivities(): List<String> {
        return activities.filter { it.title.isNotBlank() && it.selected}.map { it.title }
    }

    fun getInitialProgresses(): List<String> {
        // Merges goals, projects, then plans; for example, a selected goal "Run" and a deselected
        // plan yield ["Run"].
        return (goals + projects + plans).filter { it.title.isNotBlank() && it.selected}.map { it.title }
    }

    override fun reset() {
        super.reset()
    }
}
