package org.welvitra.diary.appcore.entity.support

import entity.Tag

/**
 * Tag extends OrganizerModel, unlike the plain EntityModel types.
 */
data object TagModel : OrganizerModel<Tag>() {

    override val schema = 1
}
