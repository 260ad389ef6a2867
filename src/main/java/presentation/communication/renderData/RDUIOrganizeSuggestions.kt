/*
 * Holds render-data organizer suggestions, one list per category, plus an others list of plain
 * RDUIOrganizer values rather than suggestions.
 */
package presentation.communication.renderData

/**
 * Tasks, goals, habits and trackers default to empty lists, so callers may omit them.
 */
data class RDUIOrganizeSuggestions(
    val areas: List<RDUIOrganizeSuggestion>,
    val projects: List<RDUIOrganizeSuggestion>,
    val activities: List<RDUIOrganizeSuggestion>,
    val labels: List<RDUIOrganizeSuggestion>,
    val people: List<RDUIOrganizeSuggestion>,
    val places: List<RDUIOrganizeSuggestion>,
    val tasks: List<RDUIOrganizeSuggestion> = listOf(),
    val goals: List<RDUIOrganizeSuggestion> = listOf(),
    val habits: List<RDUIOrganizeSuggestion> = listOf(),
    val trackers: List<RDUIOrganizeSuggestion> = listOf(),
    val others: List<RDUIOrganizer>,
)
