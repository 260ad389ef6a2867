/*
 * Turns a generic UIEvent into a typed comments-list event by matching its event name. Map-valued
 * params are converted to entities through MapToObject.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.presentation.communication.UIEvent

object CommentsListStringsHelper {
    /**
     * A missing comment or text param makes its non-null cast throw, while a missing mood yields a
     * null mood. Unknown event names throw IllegalArgumentException.
     */
    fun toEvent(uiEvent: UIEvent): CommentsListEvent = when (uiEvent.eventName) {
        "SetMoodEvent" -> SetMoodEvent((uiEvent.params["mood"] as Map<String, Any>?)?.let { MapToObject.toUIMoodAndFeels(it) }, (uiEvent.params["comment"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as Comment)
        "DeleteCommentEvent" -> DeleteCommentEvent((uiEvent.params["comment"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as Comment)
        "UpdateCommentEvent" -> UpdateCommentEvent(uiEvent.params["text"] as String, (uiEvent.params["comment"] as Map<String, Any>?)?.let { MapToObject.toEntity(it) } as Comment)
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
