/*
 * Closed set of four singleton values naming sections of an organizer.
 */
package value

sealed class OrganizerSection {
    data object KPIs : OrganizerSection()
    data object State : OrganizerSection()
    data object Plan : OrganizerSection()
    data object NotesAndAttachments : OrganizerSection()
}
