package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

/**
 * Data class, so two events with the same newText and comment compare equal.
 */
data class UpdateCommentEvent (
        val newText: String,
        val comment: String
): TodoSectionsTimelineEvent()
