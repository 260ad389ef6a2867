/*
 * Pairs an organizer with a selection flag, reusing the organizer's id.
 */
package ui

import entity.HasId
import entity.Organizer

data class OrganizeSuggestion<out T : Organizer>(
    val entity: T,
    val selected: Boolean
) : HasId {
    override val id: String
        get() = entity.id
}
