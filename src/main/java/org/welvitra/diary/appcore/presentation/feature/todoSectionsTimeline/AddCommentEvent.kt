/*
 * Event that carries comment text together with the Commentable it targets.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.core.entity.Commentable

data class AddCommentEvent(val text: String, val commentable: Commentable): TodoSectionsTimelineEvent()
