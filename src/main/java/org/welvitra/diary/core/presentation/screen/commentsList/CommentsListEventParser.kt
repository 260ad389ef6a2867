/*
 * Maps a UIEvent to a comments list event by its name, casting each param to the expected type; an
 * unknown name throws IllegalArgumentException.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.core.presentation.communication.UIEvent

fun toEvent(uiEvent: UIEvent): CommentsListEvent {
    return when (uiEvent.eventName) {

        "UpdateCommentEvent" -> {
            val text = uiEvent.params["text"] as String
            val comment = uiEvent.params["comment"] as String
            UpdateCommentEvent(text, comment)
        }
        "DeleteCommentEvent" -> {
            val comment = uiEvent.params["comment"] as String
            DeleteCommentEvent(comment)
        }
        "SetMoodEvent" -> {
            // The nullable cast lets a missing or null "mood" become a null mood rather than an
            // error, while "comment" stays required.
            val mood = (uiEvent.params["mood"] as Map<String, Any?>?)?.let { MapToObject.toUIMoodAndFeels(it) }
            val comment = uiEvent.params["comment"] as String
            SetMoodEvent(mood, comment)
        }
        else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
    }
}
