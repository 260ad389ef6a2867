/*
 * Converts comments-list UIEvents into CommentsListEvent values, and every supported name reads a
 * comment Id from params.
 */
package generated.parseEvent

import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.commentsList.CommentsListEvent

object CommentsListEventParser {
    fun toEvent(uiEvent: UIEvent): CommentsListEvent {
        // Only "mood" is optional: a null or absent map gives a null mood, and otherwise
        // MapToObject.toUIMoodAndFeels builds it. "text" and "comment" are cast to non-null types,
        // so a missing value throws. Unmatched names throw IllegalArgumentException carrying the
        // event's string form.
        return when(uiEvent.eventName) {
            "UpdateCommentEvent" -> org.welvitra.diary.core.presentation.screen.commentsList.UpdateCommentEvent(
                text = (uiEvent.params["text"] as String),
                comment = (uiEvent.params["comment"] as org.welvitra.diary.appcore.entity.Id),
            )
            "DeleteCommentEvent" -> org.welvitra.diary.core.presentation.screen.commentsList.DeleteCommentEvent(
                comment = (uiEvent.params["comment"] as org.welvitra.diary.appcore.entity.Id),
            )
            "SetMoodEvent" -> org.welvitra.diary.core.presentation.screen.commentsList.SetMoodEvent(
                mood = (uiEvent.params["mood"] as Map<String, Any?>?)?.let {app.ixbetro.ixbetro.communication.MapToObject.toUIMoodAndFeels(it) },
                comment = (uiEvent.params["comment"] as org.welvitra.diary.appcore.entity.Id),
            )
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}
