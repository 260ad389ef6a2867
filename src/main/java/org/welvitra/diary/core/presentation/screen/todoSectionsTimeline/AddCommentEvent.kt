/*
 * Event asking to add a comment with the given text to a commentable item.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Commentable

data class AddCommentEvent(val text: String, val commentable: Item<Commentable>): TodoSectionsTimelineEvent()
