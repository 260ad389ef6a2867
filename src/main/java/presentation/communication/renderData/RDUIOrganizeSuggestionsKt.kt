/*
 * Converts UI organizer suggestions into their render-data form, one category list at a time.
 */
package presentation.communication.renderData

import entity.support.ui.UIOrganizer
import ui.UIOrganizeSuggestion
import ui.UIOrganizeSuggestions

fun UIOrganizeSuggestions.toRD(): RDUIOrganizeSuggestions {
    // Each element of every category goes through toRD, and others goes through toRDUIOrganizer.
    // The star projection lets one function reference accept suggestions of any type argument.
    // Defaulted lists are still filled from the source, and map keeps element order.
    return RDUIOrganizeSuggestions(
        areas = areas.map(UIOrganizeSuggestion<*>::toRD),
        projects = projects.map(UIOrganizeSuggestion<*>::toRD),
        activities = activities.map(UIOrganizeSuggestion<*>::toRD),
        labels = labels.map(UIOrganizeSuggestion<*>::toRD),
        people = people.map(UIOrganizeSuggestion<*>::toRD),
        places = places.map(UIOrganizeSuggestion<*>::toRD),
        tasks = tasks.map(UIOrganizeSuggestion<*>::toRD),
        goals = goals.map(UIOrganizeSuggestion<*>::toRD),
        habits = habits.map(UIOrganizeSuggestion<*>::toRD),
        trackers = trackers.map(UIOrganizeSuggestion<*>::toRD),
        others = others.map(UIOrganizer<*>::toRDUIOrganizer),
    )
}
