/*
 * An organizer suggestion is either not selected, with only its entity, or selected, also carrying
 * the organizer's display form.
 */
package ui

import entity.Organizer
import entity.support.ui.UIOrganizer

sealed class UIOrganizeSuggestion<out T: Organizer>(open val entity: T) {
    data class NotSelected<out T : Organizer>(override val entity: T): UIOrganizeSuggestion<T>(entity)
    data class Selected<out T : Organizer>(override val entity: T,
                                           val ui: UIOrganizer<out T>
    ): UIOrganizeSuggestion<T>(entity)
}
