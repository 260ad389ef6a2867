/*
 * Pairs a Comment with the Commentable it belongs to, which Comment.toUI resolves from the
 * comment's container.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable

data class UIComment(
        override val entity: Comment,
        val commentable: Commentable
) :
        UIEntity<Comment>(
                entity
        )
