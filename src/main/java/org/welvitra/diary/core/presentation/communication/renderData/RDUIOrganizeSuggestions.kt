/*
 * Render-data suggestions grouped by organizer kind. The others list holds plain organizers, not
 * suggestions, so it has no selected state.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIOrganizeSuggestions(
    val areas: List<RDUIOrganizeSuggestion>,
    val projects: List<RDUIOrganizeSuggestion>,
    val activities: List<RDUIOrganizeSuggestion>,
    val labels: List<RDUIOrganizeSuggestion>,
    val people: List<RDUIOrganizeSuggestion>,
    val places: List<RDUIOrganizeSuggestion>,
    val others: List<RDUIOrganizer>
)
