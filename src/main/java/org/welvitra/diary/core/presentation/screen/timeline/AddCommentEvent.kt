/*
 * Bundles comment text with the commentable item it targets into one timeline event.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.Commentable

data class AddCommentEvent(
        val text: String,
        val commentable: Item<Commentable>
) : TimelineEvent()
