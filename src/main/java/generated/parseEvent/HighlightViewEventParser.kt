/*
 * Converts the highlight-view screen's events, which load or create a view and add, edit or delete
 * comments, between UIEvent form and their typed classes. toEvent dispatches on the event name and
 * parses the JSON text under "jsonString" with the matching class serializer. stringify and name
 * work in reverse, and the strings they use must stay identical to those in toEvent. Adding an
 * event means adding a branch in all three places.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.highlightView.HighlightViewEvent

object HighlightViewEventParser {
    fun toEvent(uiEvent: UIEvent): HighlightViewEvent {
        // For example, a UIEvent named "EditCommentEvent" has its params["jsonString"] parsed with
        // EditCommentEvent's serializer. The result is returned as a HighlightViewEvent. Unlisted
        // names throw IllegalArgumentException.
        return when (uiEvent.name) {
            "LoadOrCreateEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.highlightView.LoadOrCreateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "AddCommentEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.highlightView.AddCommentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "EditCommentEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.highlightView.EditCommentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "DeleteCommentEvent" -> parse(JSON, org.welvitra.diary.core.presentation.screen.highlightView.DeleteCommentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }
}

fun org.welvitra.diary.core.presentation.screen.highlightView.HighlightViewEvent.stringify(): String {
    // The is-check smart-casts this, which lets each branch pass the concrete subclass's
    // serializer. Subtypes not listed here throw.
    return when (this) {
        is org.welvitra.diary.core.presentation.screen.highlightView.LoadOrCreateEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.highlightView.LoadOrCreateEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.highlightView.AddCommentEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.highlightView.AddCommentEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.highlightView.EditCommentEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.highlightView.EditCommentEvent.serializer(), this)
        is org.welvitra.diary.core.presentation.screen.highlightView.DeleteCommentEvent -> stringify(JSON, org.welvitra.diary.core.presentation.screen.highlightView.DeleteCommentEvent.serializer(), this)
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
}

val org.welvitra.diary.core.presentation.screen.highlightView.HighlightViewEvent.name: String
    get() = when (this) {
        is org.welvitra.diary.core.presentation.screen.highlightView.LoadOrCreateEvent -> "LoadOrCreateEvent"
        is org.welvitra.diary.core.presentation.screen.highlightView.AddCommentEvent -> "AddCommentEvent"
        is org.welvitra.diary.core.presentation.screen.highlightView.EditCommentEvent -> "EditCommentEvent"
        is org.welvitra.diary.core.presentation.screen.highlightView.DeleteCommentEvent -> "DeleteCommentEvent"
        else -> throw IllegalArgumentException("event is not serializable: $this")
    }
