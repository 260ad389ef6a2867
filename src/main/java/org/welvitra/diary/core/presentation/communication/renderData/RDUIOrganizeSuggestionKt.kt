/*
 * Maps each domain suggestion variant to the matching render-data variant, converting the entity
 * and, for Selected, its organizer too.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.Entity
import ui.UIOrganizeSuggestion

fun UIOrganizeSuggestion<*>.toRD(): RDUIOrganizeSuggestion {
    // The when covers both variants. A non-Entity entity throws ClassCastException.
    return when (this) {
        is UIOrganizeSuggestion.NotSelected -> RDUIOrganizeSuggestion.NotSelected(
            (entity as Entity).toRDUIItem()
        )
        is UIOrganizeSuggestion.Selected -> RDUIOrganizeSuggestion.Selected(
            (entity as Entity).toRDUIItem(), ui.toRDUIOrganizer()
        )
    }
}
