/*
 * Render-data state of personalized suggestions, split into a project list and an activity list,
 * each converted item by item.
 */
package presentation.communication.renderData

import entity.support.PersonalizedSuggestions

// ─── Personalized suggestions ────────────────────────────────────────────────

public data class RDPersonalizedSuggestions(
    val projects: List<RDSuggestionItem>,
    val activities: List<RDSuggestionItem>,
) : RDState()

/**
 * Mapping keeps each list's order and length; empty lists stay empty.
 */
fun PersonalizedSuggestions.toRD(): RDPersonalizedSuggestions =
    RDPersonalizedSuggestions(
        projects = projects.map { it.toRD() },
        activities = activities.map { it.toRD() }
    )
