/*
 * Event carrying new text to save on an existing comment.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import org.welvitra.diary.appcore.entity.Comment

data class UpdateCommentEvent(val text: String, val comment: Comment): CommentsListEvent()
