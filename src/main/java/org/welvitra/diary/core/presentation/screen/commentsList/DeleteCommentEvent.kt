/*
 * Comments-list event that carries only the comment string it applies to.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

data class DeleteCommentEvent(
        val comment: String
): CommentsListEvent()
