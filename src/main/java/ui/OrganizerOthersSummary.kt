/*
 * Groups nine per-category summaries (projects, activities, labels, private labels, places,
 * people, trackers, templates, files) into one immutable value.
 */
package ui

data class OrganizerOthersSummary(
    val projects: OrganizerOthersCategory,
    val activities: OrganizerOthersCategory,
    val labels: OrganizerOthersCategory,
    val privateLabels: OrganizerOthersCategory,
    val places: OrganizerOthersCategory,
    val people: OrganizerOthersCategory,
    val trackers: OrganizerOthersCategory,
    val templates: OrganizerOthersCategory,
    val files: OrganizerOthersCategory
)
