/*
 * Holds one RDOrganizerOthersCategory for each of nine organizer sections, so that a whole summary
 * can be encoded with kotlinx.serialization.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property names as keys, so renaming a field changes the
 * encoded form.
 */
@Serializable
data class RDOrganizerOthersSummary(
    val projects: RDOrganizerOthersCategory,
    val activities: RDOrganizerOthersCategory,
    val labels: RDOrganizerOthersCategory,
    val privateLabels: RDOrganizerOthersCategory,
    val places: RDOrganizerOthersCategory,
    val people: RDOrganizerOthersCategory,
    val trackers: RDOrganizerOthersCategory,
    val templates: RDOrganizerOthersCategory,
    val files: RDOrganizerOthersCategory
)
