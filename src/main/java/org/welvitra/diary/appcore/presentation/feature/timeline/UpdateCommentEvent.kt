/*
 * Timeline event that pairs new text with the Comment it applies to.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Comment

data class UpdateCommentEvent(val text: String, val comment: Comment): TimelineEvent()
