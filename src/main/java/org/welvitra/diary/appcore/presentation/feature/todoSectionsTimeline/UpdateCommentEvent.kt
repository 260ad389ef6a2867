/*
 * Carries a comment together with the replacement text proposed for it.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.Comment

data class UpdateCommentEvent(val newText: String, val comment: Comment): TodoSectionsTimelineEvent()
