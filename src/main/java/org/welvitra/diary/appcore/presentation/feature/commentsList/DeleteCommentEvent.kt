/*
 * Event asking for a comment to be deleted by its id.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import org.welvitra.diary.appcore.entity.Comment

data class DeleteCommentEvent(val comment: Comment): CommentsListEvent()
