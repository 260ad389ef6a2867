/*
 * Data-class timeline event pairing comment text with a Commentable target.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.core.entity.Commentable

data class AddCommentEvent(val text: String, val commentable: Commentable) : TimelineEvent()
