/*
 * Maps each suggestion variant to its matching render-data variant, casting the entity to Entity
 * first; only Selected also converts its organizer.
 */
package presentation.communication.renderData

import entity.Entity
import ui.UIOrganizeSuggestion

fun UIOrganizeSuggestion<*>.toRD(): RDUIOrganizeSuggestion = when (this) {
    is UIOrganizeSuggestion.NotSelected -> RDUIOrganizeSuggestion.NotSelected((entity as Entity).toRDUIItem())
    is UIOrganizeSuggestion.Selected -> RDUIOrganizeSuggestion.Selected((entity as Entity).toRDUIItem(), ui.toRDUIOrganizer())
}
