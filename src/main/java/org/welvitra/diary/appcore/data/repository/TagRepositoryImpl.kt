/*
 * Binds the Tag repository to a RepositoryHelper supplied by its caller and to TagModel as its
 * entity model.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Tag
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TagModel

class TagRepositoryImpl(override val helper: RepositoryHelper<Tag>): TagRepository {
    /**
     * The cast lets TagModel fill the Tag-typed model property.
     */
    override val model: EntityModel<Tag> = TagModel as EntityModel<Tag>

}
