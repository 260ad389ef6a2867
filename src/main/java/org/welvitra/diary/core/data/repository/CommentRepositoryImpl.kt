/*
 * Implements CommentRepository by holding the supplied helper and exposing CommentModel as its
 * entity model.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel

class CommentRepositoryImpl(override val helper: RepositoryHelper<Comment>): CommentRepository {
    /**
     * Only the EntityModel part of the cast is checked at runtime; Comment is erased.
     */
    override val model: EntityModel<Comment> = CommentModel as EntityModel<Comment>
}
