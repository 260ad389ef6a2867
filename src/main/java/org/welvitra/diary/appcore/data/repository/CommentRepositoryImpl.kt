/*
 * Implements the Comment repository by filling in two members: a helper passed to the constructor
 * and the CommentModel object.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel

class CommentRepositoryImpl(override val helper: RepositoryHelper<Comment>): CommentRepository {
    /**
     * The cast types CommentModel as EntityModel of Comment; the generic argument is erased, so
     * only the EntityModel part is checked at runtime.
     */
    override val model: EntityModel<Comment> = CommentModel as EntityModel<Comment>
}
