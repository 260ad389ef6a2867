package ui

/**
 * Counts of an organizer's child organizers by kind.
 */
data class ChildrenOrganizersSummary(
    val projects: Int,
    val activities: Int,
    val labels: Int,
    val privateLabels: Int,
    val places: Int,
    val people: Int
)
