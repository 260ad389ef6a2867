/*
 * Event that wraps a single Comment, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.Comment

data class DeleteCommentEvent(val comment: Comment): TodoSectionsTimelineEvent()
