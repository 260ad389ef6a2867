/*
 * Declares PersonModel with schema 1; its parent organizers are AreaModel and LabelModel.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Organizer
import entity.Person

data object PersonModel : EntityModel<Person>(), OrganizerModel<Person> {
    override val schema: Int = 1
    override val parentOrganizers: List<EntityModel<Organizer>> get() = listOf(AreaModel, LabelModel)
}
