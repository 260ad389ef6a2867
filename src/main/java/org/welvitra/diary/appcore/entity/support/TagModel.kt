package org.welvitra.diary.appcore.entity.support

import entity.Organizer
import entity.Tag

/**
 * Tag extends OrganizerModel, unlike the plain EntityModel types.
 */
data object TagModel : OrganizerModel<Tag> {

    val schema = 1

    /**
     * A tag sits under areas (entity.Tag.areas). Its parent tags (entity.Tag.tags) have no entry:
     * TagModel is no EntityModel.
     */
    override val parentOrganizers: List<EntityModel<Organizer>> get() = listOf(AreaModel)
}
