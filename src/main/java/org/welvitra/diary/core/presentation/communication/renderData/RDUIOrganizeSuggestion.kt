/*
 * Render-data organize suggestion: either a valid item left unselected, or a selected one that
 * also carries its organizer.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIOrganizeSuggestion(
    open val entity: RDUIItem.Valid
) {
    data class NotSelected
    constructor(override val entity: RDUIItem.Valid): RDUIOrganizeSuggestion(entity)

    data class Selected
    constructor(override val entity: RDUIItem.Valid, val ui: RDUIOrganizer): RDUIOrganizeSuggestion(entity)
}
