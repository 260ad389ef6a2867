/*
 * Holds the commentable item shown with the comments, null until one is set.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.appcore.entity.support.Item

class CommentsListViewState(
        var commentable: Item<out Commentable>? = null
): ViewState() {
    override fun reset() {
        super.reset()
    }

    /**
     * Mutates this instance and returns it, so callers get the same object.
     */
    fun setCommentable(commentable: Item<out Commentable>): CommentsListViewState {
        this.commentable = commentable
        return this
    }
}
