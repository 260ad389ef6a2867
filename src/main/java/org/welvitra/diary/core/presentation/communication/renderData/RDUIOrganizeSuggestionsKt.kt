/*
 * Converts domain suggestions to render data list by list. Each list keeps its order and length.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.UIOrganizeSuggestions

fun UIOrganizeSuggestions.toRD(): RDUIOrganizeSuggestions {
    // others uses toRDUIOrganizer directly because its elements are organizers, not suggestions.
    // Empty lists stay empty.
    return RDUIOrganizeSuggestions(
        areas = areas.map { it.toRD() },
        projects = projects.map { it.toRD() },
        activities = activities.map { it.toRD() },
        labels = labels.map { it.toRD() },
        people = people.map { it.toRD() },
        places = places.map { it.toRD() },
        others = others.map { it.toRDUIOrganizer() }
    )
}
