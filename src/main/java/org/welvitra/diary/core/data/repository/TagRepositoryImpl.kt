/*
 * Implements TagRepository from an injected RepositoryHelper<Tag>, with TagModel as its model,
 * which needs no cast.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.core.entity.Tag

class TagRepositoryImpl(override val helper: RepositoryHelper<Tag>): TagRepository {
    override val model: EntityModel<Tag> = TagModel
}
