/*
 * Render data for an organize suggestion, which is either not selected or selected together with
 * its organizer render data.
 */
package presentation.communication.renderData

sealed class RDUIOrganizeSuggestion(open val entity: RDUIItem.Valid) {
    data class NotSelected(override val entity: RDUIItem.Valid) : RDUIOrganizeSuggestion(entity)
    data class Selected(override val entity: RDUIItem.Valid, val ui: RDUIOrganizer): RDUIOrganizeSuggestion(entity)
}
