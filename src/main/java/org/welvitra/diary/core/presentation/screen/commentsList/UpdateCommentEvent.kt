/*
 * Comments-list event that carries a text value alongside the comment string.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

data class UpdateCommentEvent(
        val text: String,
        val comment: String
): CommentsListEvent()
