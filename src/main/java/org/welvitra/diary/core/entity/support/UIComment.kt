/*
 * Pairs a Comment with the Commentable item it belongs to, as resolved by Comment.toUI.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable

data class UIComment(
        override val entity: Comment,
        val commentable: Commentable
) : UIEntity<Comment>(entity)
