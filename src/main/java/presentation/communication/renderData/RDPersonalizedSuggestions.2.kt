package presentation.communication.renderData

import entity.support.PersonalizedSuggestions

/**
 * Both lists map element by element, keeping order; empty lists stay empty.
 */
fun PersonalizedSuggestions.toRD(): RDPersonalizedSuggestions =
    RDPersonalizedSuggestions(
        projects = projects.map { it.toRD() },
        activities = activities.map { it.toRD() }
    )
