/*
 * Declares LabelModel with schema 2; its parent organizers are AreaModel and LabelModel itself.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Label
import entity.Organizer

data object LabelModel : EntityModel<Label>(), OrganizerModel<Label> {
    override val schema: Int = 2
    override val parentOrganizers: List<EntityModel<Organizer>> get() = listOf(AreaModel, LabelModel)
}
