/*
 * Data-class timeline event carrying a single Comment; equality follows that comment.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Comment

data class DeleteCommentEvent(val comment: Comment) : TimelineEvent()
