/*
 * Pairs one organizer entity model with its UI organizers and the canReorder and hasMore flags.
 */
package ui

import entity.Organizer
import entity.support.ui.UIOrganizer
import org.welvitra.diary.appcore.entity.support.EntityModel

data class OrganizerManagerContent(
        val model: EntityModel<Organizer>,
        val organizers: List<UIOrganizer<Organizer>>,
        val canReorder: Boolean,
        val hasMore: Boolean,
)
