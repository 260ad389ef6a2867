/*
 * Timeline event holding one comment string; equal strings give equal events.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class DeleteCommentEvent(
        val comment: String
) : TimelineEvent()
