/*
 * Event for deleting a comment, identified by the string it carries.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

data class DeleteCommentEvent(val comment: String): TodoSectionsTimelineEvent()
